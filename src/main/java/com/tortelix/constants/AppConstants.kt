package com.tortelix.constants

/**
 * Shared key string; senders and readers must both use this constant.
 */
object AppConstants {
    const val backCar = "back_car"
}
