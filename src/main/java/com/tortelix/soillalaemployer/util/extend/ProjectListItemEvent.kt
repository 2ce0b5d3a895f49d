/*
 * An event class that carries one value, the project id of a list item.
 */
package com.tortelix.soillalaemployer.util.extend

class ProjectListItemEvent(val projectId: Int)
