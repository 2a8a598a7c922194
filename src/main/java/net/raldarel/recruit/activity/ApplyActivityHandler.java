package net.raldarel.recruit.activity;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

/**
 * Callbacks that apply-flow fragments use to drive the hosting activity: fragment setup, alert
 * dialogs, progress, theme and finishing. ApplyActivity implements it.
 */
public interface ApplyActivityHandler {
    /**
     * ApplyFragmentをセットアップして開始します。
     * @param isContactChat 相談チャット接続であればtrue
     */
    void prepareApplyFragment(boolean fromSimple, boolean isContactChat);

    /**
     * このアクティビティを終了します。
     */
    void finish();

    /**
     * ActionBarをデフォルトの表示に戻します。
     */
    void setDefaultTheme();

    /**
     * 入力漏れなどを知らせるアラートダイアログを表示します。
     * @param rejectFragment ダイアログの呼び出し元Fragment
     * @param missMessageId メッセージID
     * @param confirmArgs 引数
     * @param isNameInput 名前入力漏れフラグ
     * @param isRequiredInput 必須回答問入力漏れフラグ
     * @param isInputAddress 住所入力漏れフラグ
     * @param isInputAnswerExternal 外部回答有無フラグ
     */
    void showOneAlertApplyDialog(Fragment rejectFragment, int missMessageId, Bundle confirmArgs,
                                 boolean isNameInput, boolean isRequiredInput, boolean isInputAddress, boolean isInputAnswerExternal);

    /**
     * 処理中プログレスを表示します。
     */
    void showProgress();

    /**
     * 処理中プログレスを消します。
     */
    void hideProgress();

    /**
     * 引数「tag」で指定されたTagを保持します。
     * @param tag TAG
     */
    void setCurrentFragmentTag(String tag);

    /**
     * チャット失敗フラグを保持させます。
     * @param chatFailureFlg chatFailureFlg
     */
    void setChatFailureFlg(String chatFailureFlg);
}
