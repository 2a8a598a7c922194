/*
 * Holds one saved area condition (an ID, a large-area unit, a large area, and lists of small areas
 * and stations) and carries it across Parcels. writeToParcel and the Parcel constructor must use
 * the same field order: _id, lAreaUnit, lArea, sArea, station. getLocationType derives a type code
 * from which lists have entries, with small areas taking precedence over stations.
 */
package net.raldarel.recruit.dto.param;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;

import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.dto.master.StationUnitDto;
import net.raldarel.recruit.util.DtoUtil;

/**
 * 地域条件履歴Dto
 */
public class SearchAreaHistoryDto implements Parcelable {
    public String _id = null;/*! 個人勤務地ID */
    public LargeAreaUnitDto lAreaUnit = null;// 大エリアユニット毎のDTO
    public LargeAreaDto lArea = null;// 大エリア毎のDTO

    public ArrayList<SmallAreaDto> sArea = null;// 小エリア毎のDTO
    public ArrayList<StationUnitDto> station = null;// 駅ユニット

    /**
     * 地域Typeを返す
     *
     * @return 小エリアがあれば3、駅があれば2、どちらも無ければ0
     */
    public int getLocationType() {
        // Null and empty lists both count as absent; if both lists have entries the result is 3,
        // never 2.
        if (sArea != null && !sArea.isEmpty()) {
            return 3;
        }
        if (station != null && !station.isEmpty()) {
            return 2;
        }
        return 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order of writes here must match the reads in the Parcel constructor, so a new field
        // must go in at the same position in both.
        dest.writeString(_id);
        // Single objects go through DtoUtil and are read back with DtoUtil.readObject and the
        // matching CREATOR.
        DtoUtil.writeObjectToParcel(lAreaUnit, dest, flags);
        DtoUtil.writeObjectToParcel(lArea, dest, flags);
        dest.writeTypedList(sArea);
        dest.writeTypedList(station);
    }

    // ----------------------------------------
    // コンストラクタ
    // ----------------------------------------
    public SearchAreaHistoryDto() {
        super();
    }

    /**
     * Reads in the exact order writeToParcel wrote; any mismatch shifts every later field.
     */
    protected SearchAreaHistoryDto(Parcel in) {
        _id = in.readString();
        lAreaUnit = DtoUtil.readObject(in, LargeAreaUnitDto.CREATOR);
        lArea = DtoUtil.readObject(in, LargeAreaDto.CREATOR);
        sArea = DtoUtil.readTypedList(in, SmallAreaDto.CREATOR);
        station = DtoUtil.readTypedList(in, StationUnitDto.CREATOR);
    }

    public static final Creator<SearchAreaHistoryDto> CREATOR
            = new Creator<SearchAreaHistoryDto>() {
        @Override
        public SearchAreaHistoryDto createFromParcel(Parcel in) {
            return new SearchAreaHistoryDto(in);
        }

        @Override
        public SearchAreaHistoryDto[] newArray(int size) {
            return new SearchAreaHistoryDto[size];
        }
    };
}
