package net.raldarel.recruit.apply

/**
 * The first check hides contact details when either flag is true; the alert check hides them only
 * when both are true.
 */
class ApplyFormContactTwoConditions() {

    /**
     * 「企アクチャット無」「企アクダウン」のいずれかの場合は連絡先の記載部分は非表示
     *
     * @param isNotChatFunc 【企アクチャット無】or未選択 の時はTrue
     * @param isChatDown　【企アクダウン】
     * @return 連絡先の記載は非表示にする場合はTrue
     */
    fun needHidingContactTheApplicant(isNotChatFunc: Boolean, isChatDown : Boolean) : Boolean
         = isNotChatFunc || isChatDown

    /**
     * アラート画面の連絡先表示要否を判定して返す
     *
     * @param isNotChatFunc 【企アクチャット無】or未選択 の時はTrue
     * @param isContactChatNotSelected 【チャット機能有】で、チャットを見なかった時はTrue
     * @return 連絡先の記載は非表示にする場合はTrue
     */
    fun needHidingContactTheApplicantAtOneAlert(isNotChatFunc : Boolean, isContactChatNotSelected : Boolean ) : Boolean
            = isNotChatFunc && isContactChatNotSelected

}
