/*
 * Defines the quick tags for the total search: each has a label string resource, a BannerId, and a
 * recipe that builds the SearchConditionDto to run. Every recipe starts from
 * initSearchConditionDto, which keeps only the area settings saved in preferences and supplies
 * empty condition lists. It then adds master rows looked up by code through new DAO instances:
 * either PR entries or middle job types, never both, plus employ form "01". The lookups run on
 * every call, so the result follows the current master data and saved area. A code without a
 * master row is skipped silently.
 */
package net.raldarel.recruit.constant;

import android.content.Context;

import java.util.ArrayList;

import net.raldarel.recruit.R;
import net.raldarel.recruit.ds.master.dao.EmployFormDao;
import net.raldarel.recruit.ds.master.dao.MiddleJobTypeDao;
import net.raldarel.recruit.ds.master.dao.PrDao;
import net.raldarel.recruit.dto.SearchConditionDto;
import net.raldarel.recruit.dto.master.EmployFormDto;
import net.raldarel.recruit.dto.master.MiddleJobTypeDto;
import net.raldarel.recruit.dto.master.PrDto;
import net.raldarel.recruit.util.PreferenceUtil;
import net.raldarel.recruit.util.SiteCatalystUtil;

public enum TotalSearchTag {

    For_HighSchool(R.string.label_search_tag_text_for_high_school, SiteCatalystUtil.BannerId.FOR_HIGH_SCHOOL) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            // A null result means no master row has this code; the check keeps a null entry out of
            // dto.pr and leaves the list empty instead.
            PrDto prDto = new PrDao(context).findByPrfCd("0025");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            // Every tag in this enum adds employ form "01" in this same way, so changing that
            // condition means editing each constant.
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * Same shape as For_HighSchool, with PR code "0004". The employ form is looked up again here
     * rather than shared, so each call queries both DAOs anew.
     */
    For_College(R.string.label_search_tag_text_for_college, SiteCatalystUtil.BannerId.FOR_COLLEGE) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0004");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * Differs from the tags above only in its PR code, "0027"; its mJobType list stays empty.
     */
    Pay_For_Transportation(R.string.label_search_tag_text_pay_for_transportation, SiteCatalystUtil.BannerId.PAY_FOR_TRANSPORTATION) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0027");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    All_Food(R.string.label_search_tag_text_food, SiteCatalystUtil.BannerId.FOOD) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            // This assigns the DAO result to mJobType instead of appending, replacing the empty
            // list from initSearchConditionDto. Whatever findByNVJbTypeCd returns for "001"
            // therefore becomes the whole job-type condition, and pr stays empty.
            dto.mJobType = new MiddleJobTypeDao(context).findByNVJbTypeCd("001");
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "0052"; like every PR-based tag, it adds nothing to mJobType.
     */
    Short_Term(R.string.label_search_tag_text_short_term, SiteCatalystUtil.BannerId.SHORT_TERM) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0052");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "3010". Codes are string keys, so values such as "0025" elsewhere must keep their
     * leading zeros to match.
     */
    Free_Hair_Style(R.string.label_search_tag_text_free_hair_style, SiteCatalystUtil.BannerId.FREE_HAIR_STYLE) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("3010");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "3029", looked up and null-checked like the other PR tags.
     */
    Opening_Staff(R.string.label_search_tag_text_opening, SiteCatalystUtil.BannerId.OPENING) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("3029");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * Like All_Food, this replaces mJobType wholesale, here with the rows found for "018".
     */
    Easy_Work(R.string.label_search_tag_text_easy_work, SiteCatalystUtil.BannerId.EASY_WORK) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            dto.mJobType = new MiddleJobTypeDao(context).findByNVJbTypeCd("018");
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "0054", plus the shared employ form.
     */
    Pay_By_Day(R.string.label_search_tag_text_pay_by_day, SiteCatalystUtil.BannerId.PAY_BY_DAY) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0054");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    Convenience(R.string.label_search_top_tag_text_convenience, SiteCatalystUtil.BannerId.CONVENIENCE) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            // The two middle job types are fetched separately by their own codes and appended one
            // at a time. If "00208" has no row, the tag still searches with "00206" alone, and the
            // reverse.
            MiddleJobTypeDto typeDto1 = new MiddleJobTypeDao(context).findByMJbTypeCd("00208");
            MiddleJobTypeDto typeDto2 = new MiddleJobTypeDao(context).findByMJbTypeCd("00206");
            if (typeDto1 != null) {
                dto.mJobType.add(typeDto1);
            }
            if (typeDto2 != null) {
                dto.mJobType.add(typeDto2);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "0081", plus the shared employ form.
     */
    Free_Accessory(R.string.label_search_top_tag_text_free_accessory, SiteCatalystUtil.BannerId.FREE_ACCESSORY) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0081");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    Call_Center(R.string.label_search_tag_text_call_center, SiteCatalystUtil.BannerId.CALL_CENTER) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            // Appends a single middle job type to the empty list, unlike the findByNVJbTypeCd
            // tags, which replace the list.
            MiddleJobTypeDto typeDto = new MiddleJobTypeDao(context).findByMJbTypeCd("00310");
            if (typeDto != null) {
                dto.mJobType.add(typeDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "0055", plus the shared employ form.
     */
    Pay_By_Week(R.string.label_search_tag_text_pay_by_week, SiteCatalystUtil.BannerId.PAY_BY_WEEK) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0055");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "0024", plus the shared employ form.
     */
    Inexperience(R.string.label_search_tag_text_inexperience, SiteCatalystUtil.BannerId.INEXPERIENCE) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0024");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    Sale(R.string.label_search_tag_text_sale, SiteCatalystUtil.BannerId.SALE) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            // Like All_Food and Easy_Work, this replaces mJobType through findByNVJbTypeCd, here
            // with "002".
            dto.mJobType = new MiddleJobTypeDao(context).findByNVJbTypeCd("002");
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "0051", plus the shared employ form.
     */
    Temporary_Part(R.string.label_search_tag_text_temporary_part, SiteCatalystUtil.BannerId.TEMPORARY_PART) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0051");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "0064", plus the shared employ form.
     */
    Several_Times_A_Week(R.string.label_search_tag_text_several_times_a_week, SiteCatalystUtil.BannerId.SEVERAL_TIMES_A_WEEK) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0064");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "0026", plus the shared employ form.
     */
    With_Meals(R.string.label_search_top_tag_text_with_meals, SiteCatalystUtil.BannerId.WITH_MEALS) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0026");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    Sweets(R.string.label_search_top_tag_text_sweets, SiteCatalystUtil.BannerId.SWEETS) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            // Three middle types are appended independently, so the list ends with zero to three
            // entries, kept in the order "00115", "00117", "00118" among those that exist.
            MiddleJobTypeDto typeDto1 = new MiddleJobTypeDao(context).findByMJbTypeCd("00115");
            MiddleJobTypeDto typeDto2 = new MiddleJobTypeDao(context).findByMJbTypeCd("00117");
            MiddleJobTypeDto typeDto3 = new MiddleJobTypeDao(context).findByMJbTypeCd("00118");
            if (typeDto1 != null) {
                dto.mJobType.add(typeDto1);
            }
            if (typeDto2 != null) {
                dto.mJobType.add(typeDto2);
            }
            if (typeDto3 != null) {
                dto.mJobType.add(typeDto3);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "0019", plus the shared employ form.
     */
    Free_Shift(R.string.label_search_tag_text_free_shift, SiteCatalystUtil.BannerId.FREE_SHIFT) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0019");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    },

    /**
     * PR code "0056", plus the shared employ form.
     */
    Advance_Payment(R.string.label_search_top_tag_text_advance_payment, SiteCatalystUtil.BannerId.ADVANCE_PAYMENTS) {
        @Override
        public SearchConditionDto getSearchConditionDto(Context context) {
            SearchConditionDto dto = initSearchConditionDto(context);
            PrDto prDto = new PrDao(context).findByPrfCd("0056");
            if (prDto != null) {
                dto.pr.add(prDto);
            }
            EmployFormDto formDto = new EmployFormDao(context).findByEmployFrmCd("01");
            if (formDto != null) {
                dto.employ.add(formDto);
            }
            return dto;
        }
    };

    /**
     * Set only by the constructor; nothing in this enum changes them afterwards.
     */
    private SiteCatalystUtil.BannerId mBannerId;
    private int mStringId;

    TotalSearchTag(int stringId, SiteCatalystUtil.BannerId id) {
        mStringId = stringId;
        mBannerId = id;
    }

    /**
     * The label is a string resource id, so it must be resolved through a Context before display.
     */
    public int getStringId() {
        return mStringId;
    }

    public SiteCatalystUtil.BannerId getBannerId() {
        return mBannerId;
    }

    /**
     * Reads the saved search condition from preferences on every call. Only lArea, lAreaUnit and
     * locationType carry over, by plain field assignment, so the new dto refers to the same
     * objects as the one read from preferences.
     */
    private static SearchConditionDto initSearchConditionDto(Context context) {
        SearchConditionDto dto = new SearchConditionDto();
        //total検索で、絞込み検索の「場所」の条件だけは有効にする
        SearchConditionDto conditionDto = PreferenceUtil.getSearchConditionDto(context);
        dto.lArea = conditionDto.lArea;
        dto.lAreaUnit = conditionDto.lAreaUnit;
        dto.locationType = conditionDto.locationType;

        // The fresh lists drop any saved PR, job-type and employ conditions and give each tag an
        // empty list to append to; All_Food, Easy_Work and Sale later replace mJobType entirely.
        dto.pr = new ArrayList<>();
        dto.mJobType = new ArrayList<>();
        dto.employ = new ArrayList<>();
        return dto;
    }

    /**
     * Every constant implements this; each call builds a new dto and queries preferences and the
     * master DAOs again.
     */
    public abstract SearchConditionDto getSearchConditionDto(Context context);
}
