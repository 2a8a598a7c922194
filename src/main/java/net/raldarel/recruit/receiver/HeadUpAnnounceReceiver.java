/*
 * Passes head-up announcement display types between components of one process through
 * LocalBroadcastManager. The static sendBroadcast turns a list of types into their integer type
 * codes and sends them under one action. An instance that has been registered receives that
 * action, maps the codes back to types in the same order, and hands the list to its listener when
 * it is not empty. register and unregister should be paired, and both get the manager from the
 * application context, so they act on the same manager that sendBroadcast uses.
 */
package net.raldarel.recruit.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import androidx.annotation.NonNull;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.constant.HeadUpAnnounceType;

/**
 * ヘッドアップ通知のブロードキャストを受信するレシーバ.
 */
public class HeadUpAnnounceReceiver extends BroadcastReceiver {
    private static final String CLASS_NAME = HeadUpAnnounceReceiver.class.getSimpleName();

    /**
     * The action and the extra key are prefixed with the class's canonical name to keep them apart
     * from other broadcasts, and sender and receiver must use these same constants.
     */
    private static final String HEAD_UP_ANNOUNCE_ACTION = HeadUpAnnounceReceiver.class.getCanonicalName() + ".HEAD_UP_ANNOUNCE_ACTION";
    private static final String INTENT_KEY_HEAD_UP_ANNOUNCE_TYPE = HeadUpAnnounceReceiver.class.getCanonicalName() + ".INTENT_KEY_HEAD_UP_ANNOUNCE_TYPE";

    private final OnReceiveListener mListener;

    /**
     * The listener is fixed at construction and is called on every non-empty delivery until
     * unregister is called.
     */
    public HeadUpAnnounceReceiver(@NonNull OnReceiveListener listener) {
        mListener = listener;
    }

    /**
     * ヘッドアップ通知の表示タイプをブロードキャストする.
     * @param context コンテキスト
     * @param headUpAnnounceTypeList 表示タイプ
     */
    public static void sendBroadcast(Context context, List<HeadUpAnnounceType> headUpAnnounceTypeList) {
        // A null context makes this a no-op, and nothing is sent.
        if (context != null) {
            // Types travel as integer codes because an ArrayList<Integer> can be put into an
            // Intent directly. For example, two types become a two-element code list in the same
            // order, and onReceive turns each code back with getByTypeCode.
            ArrayList<Integer> keyArray = new ArrayList<>();
            for (HeadUpAnnounceType headUpAnnounceType : headUpAnnounceTypeList) {
                keyArray.add(headUpAnnounceType.getTypeCode());
            }
            Intent intent = new Intent();
            intent.setAction(HEAD_UP_ANNOUNCE_ACTION);
            intent.putIntegerArrayListExtra(INTENT_KEY_HEAD_UP_ANNOUNCE_TYPE, keyArray);
            // The application context is used so that every caller reaches the same local manager,
            // whichever activity sends.
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
            broadcastManager.sendBroadcast(intent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ArrayList<Integer> keyArray = intent.getIntegerArrayListExtra(INTENT_KEY_HEAD_UP_ANNOUNCE_TYPE);
        List<HeadUpAnnounceType> list = new ArrayList<>();
        // Codes are converted in order, so the listener sees the types in the order the sender
        // listed them.
        for (Integer item : keyArray) {
            list.add(HeadUpAnnounceType.getByTypeCode(item));
        }

        // An empty list, for example from sendBroadcast with no types, is not passed to the
        // listener.
        if (!list.isEmpty()) {
            mListener.onReceive(list);
        }
    }

    /**
     * レシーバを登録する.
     * @param context コンテキスト
     */
    public void register(Context context) {
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(HEAD_UP_ANNOUNCE_ACTION);
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
            // The filter accepts only HEAD_UP_ANNOUNCE_ACTION. Registering the same instance again
            // without unregistering can make it receive each broadcast more than once.
            broadcastManager.registerReceiver(this, filter);
        }
    }

    /**
     * レシーバを登録解除する.
     * @param context コンテキスト
     */
    public void unregister(Context context) {
        if (context != null) {
            LocalBroadcastManager broadcastManager = LocalBroadcastManager.getInstance(context.getApplicationContext());
            // This stops delivery and releases the manager's reference to this receiver and its
            // listener.
            broadcastManager.unregisterReceiver(this);
        }
    }

    /**
     * ヘッドアップ通知の表示タイプを受けとったことを通知するインターフェース.
     */
    public interface OnReceiveListener {
        void onReceive(@NonNull List<HeadUpAnnounceType> list);
    }
}
