/*
 * Enumerates selectable development environments, each bundling a prefix with twn API, twn web,
 * chappie API and chappie WebSocket base addresses. The choice is persisted through PreferenceUtil
 * under one key as the constant's name. select writes it; get reads it back and falls back to
 * DEVPT11 when nothing usable is stored. Because the stored value is the name, renaming or
 * removing a constant sends earlier saved choices to the default.
 */
package net.raldarel.recruit.debug;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import net.raldarel.recruit.util.DebugUrlUtil;
import net.raldarel.recruit.util.LogUtil;
import net.raldarel.recruit.util.PreferenceUtil;

/**
 * APIエンドポイント
 */
public enum DebugApiEndpoint {
	/**
	 * Returned by getDefault, so this is the fallback whenever get finds no valid stored name.
	 */
	DEVPT11("devpt11",
			"https://search-api.pt11.dev.example",
			"https://web.pt11.dev.example",
			"https://chat-api.pt11.dev.example",
			"wss://chat-msg.pt11.dev.example"
	),

	DEVPT12("devpt12",
			"https://search-api.pt12.dev.example",
			"https://web.pt12.dev.example",
			"https://chat-api.pt12.dev.example",
			"wss://chat-msg.pt12.dev.example"
	),

	DEVPT3("devpt3",
			"https://search-api.pt3.dev.example",
			"",
			"https://chat-api.pt3.dev.example",
			"wss://chat-msg.pt3.dev.example"
	),

	DEVPT5("devpt5",
			"https://search-api.pt5.dev.example",
			"",
			"https://chat-api.pt5.dev.example",
			"wss://chat-msg.pt5.dev.example"
	),

	DEVPT6("devpt6",
			"https://search-api.pt6.dev.example",
			"",
			"https://chat-api.pt6.dev.example",
			"wss://chat-msg.pt6.dev.example"
	),

	DEVRT1("devrt1",
			"https://search-api.rt1.dev.example",
			"https://web.rt1.dev.example",
			"https://chat-api.rt1.dev.example",
			"wss://chat-msg.rt1.dev.example"
	),

	DEVRT2("devrt2",
			"https://search-api.rt2.dev.example",
			"",
			"https://chat-api.rt2.dev.example",
			"wss://chat-msg.rt2.dev.example"
	),

	DEVSI11("devsi11",
			"https://search-api.si11.dev.example",
			"",
			"https://chat-api.si11.dev.example",
			"wss://chat-msg.si11.dev.example"
	),

	/**
	 * The stored and looked-up value is the constant name DEVSI04, not its prefix devsi4, because
	 * get passes the stored string to valueOf.
	 */
	DEVSI04("devsi4",
			"https://search-api.si4.dev.example",
			"",
			"https://chat-api.si4.dev.example",
			"wss://chat-msg.si4.dev.example"
	),

	DEVPT2("devpt2",
			"https://search-api.pt2.dev.example",
			"",
			"https://chat-api.pt2.dev.example",
			"wss://chat-msg.pt2.dev.example"
	),

	DEVPRJ01("devprj01",
			"https://search-api.prj01.dev.example",
			"",
			"https://chat-api.prj01.dev.example",
			"wss://chat-msg.prj01.dev.example"
	);

	/**
	 * Assigned only in the constructor and read through getters. Every entry passes string
	 * literals, so none is null, though eight of the eleven entries give an empty web endpoint.
	 */
	private String prefixDevEnvironment;
	private String twnApiEndpoint;
	private String twnWebEndpoint;
	private String chappieApiEndpoint;
	private String chappieWsEndpoint;

	DebugApiEndpoint(String prefixDevEnvironment, String twnApiEndpoint, String twnWebEndpoint, String chappieApiEndpoint, String chappieWsEndpoint) {
		this.prefixDevEnvironment = prefixDevEnvironment;
		this.twnApiEndpoint = twnApiEndpoint;
		this.twnWebEndpoint = twnWebEndpoint;
		this.chappieApiEndpoint = chappieApiEndpoint;
		this.chappieWsEndpoint = chappieWsEndpoint;
	}

	/**
	 * 保持しているAPIエンドポイントを返す<br>
	 * 保持していない場合はデフォルトのAPIエンドポイントを返す
	 *
	 * @param context コンテキスト
	 * @return APIエンドポイント
	 */
	@NonNull
	public static DebugApiEndpoint get(Context context) {
		String targetApiString = PreferenceUtil.getString(context, "pref_key_debug_api_endpoint");
		// TextUtils.isEmpty is true for both null and an empty string, so either form of an unset
		// value falls back to DEVPT11.
		if (TextUtils.isEmpty(targetApiString)) {
			return getDefault();
		}

		try {
			// valueOf needs the exact, case-sensitive constant name: DEVRT1 resolves, but devrt1
			// throws IllegalArgumentException.
			return DebugApiEndpoint.valueOf(targetApiString);
		} catch (Exception e) {
			// A stale or mistyped name is logged and replaced by the default, so get never returns
			// null, as its @NonNull contract requires.
			LogUtil.e("TOWN", e);
			return getDefault();
		}
	}

	/**
	 * 初期値のAPIエンドポイントを返す
	 *
	 * @return 初期値のAPIエンドポイント
	 */
	public static DebugApiEndpoint getDefault() {
		return DEVPT11;
	}

	public String getChappieApiEndpoint() {
		return chappieApiEndpoint;
	}

	public String getChappieWsEndpoint() {
		return chappieWsEndpoint;
	}

	public String getPrefixDevEnvironment() {
		return prefixDevEnvironment;
	}

	public String getTwnApiEndpoint() {
		return twnApiEndpoint;
	}

	public String getTwnWebEndpoint() {
		return twnWebEndpoint;
	}

	/**
	 * 保持するAPIエンドポイントを選択した値に変更する
	 *
	 * @param context コンテキスト
	 */
	public void select(Context context) {
		// コンテキストがnullの場合保持するAPIを選択しない
		if (context == null) return;

		// With no toString override, this yields the constant name, which is exactly what get
		// hands to valueOf.
		PreferenceUtil.setString(context, "pref_key_debug_api_endpoint", toString());

		// チャッピーエンドポイントを更新
		DebugUrlUtil.writePrefForChappie(context);
	}
}
