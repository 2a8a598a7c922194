/*
 * Extends the search condition with history fields but parcels only part of them. The superclass's
 * parcel data comes first, followed by _id and myConditionId. hasNewArrived, searchResultCount,
 * access and shownCondition are neither parcelled nor copied by the copy constructor, so after
 * either they hold their initial values.
 */
package net.raldarel.recruit.dto.param;

import android.os.Parcel;
import android.os.Parcelable;

import net.raldarel.recruit.dto.SearchConditionDto;

/**
 * 検索条件履歴Dto
 */
public class SearchHistoryDto extends SearchConditionDto implements Parcelable {
    public String _id = null;/*! 個人勤務地ID */
    public boolean hasNewArrived;// 未読フラグ
    public Integer searchResultCount = -1;// 検索結果件数

    // マイフォルダ用
    public String myConditionId; /*! 保存ID */
    public String access;

    public boolean shownCondition; // 表示判定フラグ true:表示済、false:未表示

    // ======================================
    // コンストラクタ
    // ======================================
    public SearchHistoryDto() {
        super();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data must come first, because the Parcel constructor calls super(in) before
        // reading _id and myConditionId.
        super.writeToParcel(dest, flags);
        dest.writeString(_id);
        dest.writeString(myConditionId);
    }

    /**
     * コピーコンストラクタ
     *
     * @param dto コピー元のDTO
     */
    public SearchHistoryDto(SearchHistoryDto dto) {
        // Only _id and myConditionId are copied beyond what super(dto) copies.
        super(dto);
        _id = dto._id;
        myConditionId = dto.myConditionId;
    }

    protected SearchHistoryDto(Parcel in) {
        super(in);
        // Same order as writeToParcel: _id, then myConditionId.
        _id = in.readString();
        myConditionId = in.readString();
    }

    public static final Creator<SearchHistoryDto> CREATOR
            = new Creator<SearchHistoryDto>() {
        @Override
        public SearchHistoryDto createFromParcel(Parcel in) {
            return new SearchHistoryDto(in);
        }

        @Override
        public SearchHistoryDto[] newArray(int size) {
            return new SearchHistoryDto[size];
        }
    };
}
