/*
 * Lists the log kinds that LogOnlyOnceSendManager keys its runners by. Each constant carries a
 * string key, which getKey returns and the manager prints when a type is unregistered.
 */
package net.raldarel.recruit.analytics.adobe

enum class LogOnlyOnceSendType(private val key: String) {
    NO_594("no594"),
    NO_602("no602"),
    NO_614("no614"),
    NO_633("no633"),
    NO_652("no652"),
    NO_709("no709"),
    NO_719("no719"),
    NO_720("no720"),
    NO_725("no725"),
    NO_728("no728"),
    NO_729("no729"),
    NO_730("no730"),
    NO_734("no734"),
    NO_735("no735"),
    NO_736("no736"),
    NO_748("no748"),
    NO_750("no750"),
    NO_756("no756"),
    NO_758("no758")
    ;

    fun getKey() = key
}
