/*
 * Holds fingerprint, model, manufacturer, hardware and product string lists as one mutable record.
 */
package net.raldarel.recruit.util

internal data class Emulator(var fingerprint: MutableList<String>,
                            var model: MutableList<String>,
                            var manufacturer: MutableList<String>,
                            var hardware: MutableList<String>,
                            var product: MutableList<String>)
