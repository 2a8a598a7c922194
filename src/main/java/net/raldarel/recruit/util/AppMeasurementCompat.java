package net.raldarel.recruit.util;

import android.content.Context;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.Map;

/**
 * SiteCatalyst(AppMeasurement)互換の計測オブジェクト.
 * SiteCatalystUtil fills the public variables below and sends one hit. Each hit is handed to
 * AdobeMobileAnalyticsWrapper: a page view as a state named by pageName, a link as an action named
 * by its link name. The other variables that are not null go along as context data under their
 * own field names ("events", "products", "purchaseID", "channel", "campaign", "propN", "eVarN").
 */
public class AppMeasurementCompat {

    /** ページ名（ステート名として送信） */
    public String pageName;
    /** イベント（カンマ区切り） */
    public String events;
    /** 商品文字列 */
    public String products;
    /** 購入ID */
    public String purchaseID;
    /** チャネル */
    public String channel;
    /** キャンペーン（トラッキングコード） */
    public String campaign;

    /** トラフィック変数 */
    public String prop1, prop2, prop3, prop4, prop5, prop6, prop9, prop14, prop15, prop16, prop17,
            prop18, prop19, prop20, prop21, prop22, prop23, prop24, prop25, prop26, prop27,
            prop28, prop29, prop31, prop32, prop33, prop34, prop35, prop36, prop37, prop38,
            prop39, prop40, prop41, prop46, prop47, prop48, prop49, prop51, prop52, prop53,
            prop54, prop55, prop56, prop57, prop58, prop59, prop60, prop61, prop62, prop63,
            prop64, prop65, prop66, prop67, prop68, prop69, prop70;

    /** コンバージョン変数 */
    public String eVar1, eVar2, eVar3, eVar4, eVar5, eVar6, eVar8, eVar9, eVar11, eVar13, eVar16,
            eVar17, eVar18, eVar21, eVar22, eVar23, eVar24, eVar25, eVar26, eVar27, eVar28,
            eVar29, eVar30, eVar31, eVar32, eVar33, eVar34, eVar35, eVar36, eVar37, eVar38,
            eVar39, eVar40, eVar41, eVar49, eVar52, eVar54, eVar55, eVar56, eVar57, eVar58,
            eVar59, eVar60, eVar61, eVar62, eVar63, eVar64, eVar65, eVar66, eVar67, eVar68,
            eVar69, eVar70, eVar75, eVar76, eVar83, eVar84, eVar96, eVar99, eVar127, eVar130,
            eVar138, eVar139, eVar149, eVar157, eVar160, eVar161, eVar163, eVar165, eVar166,
            eVar169, eVar171, eVar180, eVar181, eVar183, eVar186, eVar189, eVar191, eVar193,
            eVar194, eVar195, eVar196, eVar197, eVar198, eVar199, eVar200;

    /**
     * ページビューの送信.
     * Goes through AdobeMobileAnalyticsWrapper.trackState, which sends nothing.
     */
    public void track() {
        AdobeMobileAnalyticsWrapper.trackState(pageName, createData());
    }

    /**
     * ページビューの送信（SP）.
     * Goes through AdobeMobileAnalyticsWrapper.trackStateToSp, which hands it on to MobileCore.
     * @param context コンテキスト
     */
    public void trackToSp(Context context) {
        AdobeMobileAnalyticsWrapper.trackStateToSp(pageName, createData());
    }

    /**
     * リンクの送信.
     * Goes through AdobeMobileAnalyticsWrapper.trackAction, which sends nothing.
     * @param linkObject リンク対象（callers pass null）
     * @param linkType リンク種別（"o": カスタムリンク）
     * @param linkName リンク名（アクション名として送信）
     */
    public void trackLink(Object linkObject, String linkType, String linkName) {
        AdobeMobileAnalyticsWrapper.trackAction(linkName, createData());
    }

    /**
     * リンクの送信（SP）.
     * Goes through AdobeMobileAnalyticsWrapper.trackActionToSp, which hands it on to MobileCore.
     * @param context コンテキスト
     * @param linkObject リンク対象（callers pass null）
     * @param linkType リンク種別（"o": カスタムリンク）
     * @param linkName リンク名（アクション名として送信）
     */
    public void trackLinkToSp(Context context, Object linkObject, String linkType, String linkName) {
        AdobeMobileAnalyticsWrapper.trackActionToSp(linkName, createData());
    }

    /**
     * 変数のクリア.
     * Sets every variable, pageName included, back to null.
     */
    public void clearVars() {
        // Every public field of this class is one of the String variables above.
        try {
            for (Field field : AppMeasurementCompat.class.getFields()) {
                field.set(this, null);
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * Collects the variables that are not null, pageName excepted (it names the state instead),
     * under their field names.
     */
    private Map<String, String> createData() {
        Map<String, String> data = new HashMap<>();
        try {
            for (Field field : AppMeasurementCompat.class.getFields()) {
                Object value = field.get(this);
                if (value != null && !"pageName".equals(field.getName())) {
                    data.put(field.getName(), (String) value);
                }
            }
        } catch (IllegalAccessException e) {
            throw new IllegalStateException(e);
        }
        return data;
    }
}
