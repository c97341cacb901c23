/*
 * Collects the app's shared string keys, layout codes, event-type values and service endpoints in
 * one object. Most members are compile-time constants. The endpoint values are computed once, when
 * the object is first accessed, from an optional system property.
 */
package co.torvotro.tv.Utilities

object Consts {
    const val ITEM = "ITEM"
    const val CATEGORY_NAME = "CATEGORY_NAME"
    const val SEPARATOR = "SEPARATOR"
    /**
     * Layout codes are plain ints (0, 1 and 2), so they can be compared and switched on directly.
     */
    const val LAYOUT_MAIN = 0
    const val LAYOUT_SUB = 1
    const val LAYOUT_SEARCH = 2
    const val START = "START"

    /**
     * The channel layout values are lowercase strings, distinct from their constant names.
     */
    const val CIRCLE_CHANNELS: String = "circle_channels"
    const val CARD_CHANNELS: String = "card_channels"
    const val BIG_CARD_CHANNELS: String = "big_card_channels"

    const val LOCAL_STORAGE: String = "local_storage"

    const val FAVOURITE_CHANNELS = "FAVOURITE_CHANNELS"
    const val SAVED_CHANNELS = "SAVED_CHANNELS"

    const val HRINS_USER = "HRINS_USER"

    /**
     * Endpoint roots end with a slash so relative API paths can be appended directly. The system
     * property "stub.host" (e.g. http://127.0.0.1:8090) points all hosts at the local stand-ins.
     */
    val STUB_HOST: String? = System.getProperty("stub.host")
    /**
     * With the property set to host H, BASE_URL becomes H/api/v1/ and PUBLIC_BASE_URL becomes
     * H/public/api/v1/, with an extra public segment that the default public root does not have.
     * When the property is unset, the fixed roots are used.
     */
    val BASE_URL = STUB_HOST?.let { "$it/api/v1/" } ?: "https://api.streaming.example/api/v1/"
    val PUBLIC_BASE_URL = STUB_HOST?.let { "$it/public/api/v1/" } ?: "https://public.streaming.example/api/v1/"
    /**
     * Unlike the two roots above, this value gets no path and no trailing slash appended.
     */
    val HRINS_URL = STUB_HOST ?: "https://status.streaming.example"
    const val FHE = "FHE"
    const val SOCCER_FIELD = "SOCCER_FIELD"
    const val MATCH_INFO = "MATCH_INFO"
    const val WHISTLE = "WHISTLE"
    const val TEAM_FRAGMENT_TITLE = "TEAM_FRAGMENT_TITLE"
    const val KICKOFF_DATE = "KICKOFF_DATE"
    const val MATCH = "MATCH"
    const val LEAGUE = "LEAGUE"
    const val TEAM_ID = "TEAM_ID"
    const val MATCH_EVENTS = "MATCH_EVENTS"
    const val SHE = "SHE"
    const val NOTIFICATION = "NOTIFICATION"
    const val HEADER = "HEADER"
    const val MAIN_DYNAMIC: String = "MAIN_DYNAMIC"
    const val HOT_SCHEDULES: String = "hot_schedules"
    const val DAILY_SCHEDULES: String = "daily_schedules"
    const val LIVE_CARD: String = "live_card"
    const val MULTI_LINE: String = "multi_line"
    const val SINGLE_LINE: String = "single_line"
    const val AD: String = "ad"
    const val LINE_DYNAMIC: String = "LINE_DYNAMIC"

    const val IS_TV: String = "IS_TV"
    const val CHANNEL: String = "CHANNEL"
    const val IS_DLNA_COUNTER_DONE: String = "IS_DLNA_COUNTER_DONE"

    const val CHANGE: String = "change"
    const val GOAL: String = "goal"
    const val OWN_GOAL: String = "own_goal"
    const val PENALTY: String = "penalty"
    const val YELLOW_CARD: String = "yellow_card"
    const val RED_CARD: String = "red_card"
    const val OTHER: String = "other"

    const val BOTTOM = "BOTTOM"
    const val TOP = "TOP"
    const val DATE = "DATE"

    const val UNIQUE_DEVICE_ID: String = "UNIQUE_DEVICE_ID"
}
