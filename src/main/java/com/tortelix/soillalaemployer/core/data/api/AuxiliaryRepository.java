/*
 * Declares an empty BaseRepository subclass that adds no requests of its own.
 */
package com.tortelix.soillalaemployer.core.data.api;

public class AuxiliaryRepository extends BaseRepository{

}
