/*
 * Holds the onboarding choices, parcelable so they can travel between Android components: one
 * large area unit, one large area, and multi-select lists of small areas, middle job types and
 * stations. isEmpty looks only at the three lists. writeToParcel writes the two single objects
 * with writeParcelable and then the three lists with writeTypedList, and the Parcel constructor
 * reads them back in exactly that order with each element type's CREATOR.
 */
package net.raldarel.recruit.dto;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.util.CollectionUtils;

import java.util.ArrayList;
import java.util.List;

import net.raldarel.recruit.dto.master.LargeAreaDto;
import net.raldarel.recruit.dto.master.LargeAreaUnitDto;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.dto.master.SmallAreaDto;
import net.raldarel.recruit.dto.master.StationUnitDto;

public class OnBoardingParamDto implements Parcelable {

    public LargeAreaUnitDto lAreaUnit = null;
    public LargeAreaDto lArea = null;
    public List<SmallAreaDto> sArea = new ArrayList<>(); // 複数選択
    public List<MiddleJobTypeDto> mJobType = new ArrayList<>(); // 複数選択
    public List<StationUnitDto> station = new ArrayList<>(); // 複数選択

    public OnBoardingParamDto() {

    }

    /**
     * ﾊﾟﾗﾒｰﾀに値が無いかどうか<br>
     * @return 値が無い場合はtrue、それ以外はfalse
     */
    public boolean isEmpty() {
        return CollectionUtils.isEmpty(sArea)
               && CollectionUtils.isEmpty(mJobType)
               && CollectionUtils.isEmpty(station);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(this.lAreaUnit, flags);
        dest.writeParcelable(this.lArea, flags);
        // A null list is written as length -1 and comes back from createTypedArrayList as null,
        // not as an empty list.
        dest.writeTypedList(this.sArea);
        dest.writeTypedList(this.mJobType);
        dest.writeTypedList(this.station);
    }

    protected OnBoardingParamDto(Parcel in) {
        this.lAreaUnit = in.readParcelable(LargeAreaUnitDto.class.getClassLoader());
        this.lArea = in.readParcelable(LargeAreaDto.class.getClassLoader());
        this.sArea = in.createTypedArrayList(SmallAreaDto.CREATOR);
        this.mJobType = in.createTypedArrayList(MiddleJobTypeDto.CREATOR);
        this.station = in.createTypedArrayList(StationUnitDto.CREATOR);
    }

    public static final Creator<OnBoardingParamDto> CREATOR = new Creator<OnBoardingParamDto>() {
        @Override
        public OnBoardingParamDto createFromParcel(Parcel source) {
            return new OnBoardingParamDto(source);
        }

        @Override
        public OnBoardingParamDto[] newArray(int size) {
            return new OnBoardingParamDto[size];
        }
    };
}
