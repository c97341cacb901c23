package com.connectsdk.Connectify.tools

object ConnectifyTools {

    /**
     * Converts the long time to String expression
     * @param time Long time value in milliseconds
     * @return String formatted time value
     */
    fun convertLongToTimeStamp(time: Long?): String {
        // A null time returns an empty string rather than "00:00".
        var returnValue = ""
        if (time != null) {
            returnValue = try {
                // Hours appear from one hour on, so 3,725,000 ms gives "01:02:05" and exactly
                // 3,600,000 ms gives "01:00:00".
                if (time >= 60 * 60 * 1000) {
                    String.format(
                        "%02d:%02d:%02d", (time / 1000 / 3600), time / 1000 % 3600 / 60,
                        time / 1000 % 60
                    )
                } else {
                    // Minutes wrap at 60 via the modulo, so the hour branch above must handle
                    // longer times.
                    String.format("%02d:%02d", time / 1000 % 3600 / 60, time / 1000 % 60)
                }
            } catch (e: Exception) {
                ""
            }
        }
        return returnValue
    }

    /**
     * Converts Double to Float
     * @param value Double value to convert
     * @return float value
     */
    fun convertDoubleToFloat(value: Double?): Float {
        // A null value returns 0f, the same as a zero input.
        var returnValue = 0f
        if (value != null) {
            returnValue = try {
                value.toFloat()
            } catch (e: Exception) {
                0f
            }
        }
        return returnValue
    }

    /**
     * Converts Float to Double
     * @param value Float value to convert
     * @return double value
     */
    fun convertFloatToDouble(value: Float?): Double {
        // A null value returns 0.0, so callers cannot tell null from zero.
        var returnValue = 0.0
        if (value != null) {
            returnValue = try {
                value.toDouble()
            } catch (e: Exception) {
                0.0
            }
        }
        return returnValue
    }

}
