/*
 * Pairs a route leg's start and end PlanNode with its index.
 */
package com.tortelix.soillalaemployer.util.extend

import com.baidu.mapapi.search.route.PlanNode

class Nodes(
    val index: Int,
    val startNode: PlanNode,
    val endNode: PlanNode
)
