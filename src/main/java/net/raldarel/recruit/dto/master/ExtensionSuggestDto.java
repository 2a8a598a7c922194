/*
 * Suggestion entry pairing what the user typed with a suggested word and its ID, carried as a
 * Parcelable. MasterCodeName exposes the ID as the code and the suggested word as the name.
 * inputWord is only kept and carried.
 */
package net.raldarel.recruit.dto.master;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * マスタ項目Dto_こだわり条件マスタクラス
 */
public class ExtensionSuggestDto implements Parcelable, MasterCodeName {

    /**
     * Fields have no initializer, so they start as null.
     */
    public ExtensionSuggestDto() {

    }

    /** 入力文字 */
    public String inputWord;

    /** サジェスト結果 */
    public String suggestWord;

    /** ID */
    public String id;

    /**
     * The code comes from id, not from inputWord.
     */
    @Override
    public String getCode() {
        return id;
    }

    @Override
    public String getName() {
        return suggestWord;
    }

    // region Parcelable implementation.
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Three strings are written in order inputWord, suggestWord, id. The Parcel constructor must
     * read them in that order.
     */
    @Override
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeString(inputWord);
        parcel.writeString(suggestWord);
        parcel.writeString(id);
    }

    /**
     * Android looks up this public static CREATOR to rebuild instances.
     */
    public static final Parcelable.Creator<ExtensionSuggestDto> CREATOR = new Parcelable.Creator<ExtensionSuggestDto>() {
        public ExtensionSuggestDto createFromParcel(Parcel parcel) {
            return new ExtensionSuggestDto(parcel);
        }

        public ExtensionSuggestDto[] newArray(int size) {
            return new ExtensionSuggestDto[size];
        }
    };

    /**
     * コンストラクタ(Parcelable)
     * @param parcel Parcelable
     */
    protected ExtensionSuggestDto(Parcel parcel) {
        // Reads match writeToParcel's order.
        inputWord = parcel.readString();
        suggestWord = parcel.readString();
        id = parcel.readString();
    }

    // endregion

}
