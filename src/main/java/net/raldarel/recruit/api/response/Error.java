package net.raldarel.recruit.api.response;

/**
 * Cause passed to onError; CANCEL is chosen only when the call was cancelled.
 */
public enum Error {
    ERROR,  //通信エラー
    CANCEL, //リクエスト キャンセル
}
