/*
 * Static descriptors for user fields, marked deprecated. Each pairs a Java name with the path sent
 * in queries; for example, userId uses "id" and userImageUrl uses "imageUrl".
 */
package jp.co.prilelor.chappie.entity.param.query.model;

import androidx.annotation.NonNull;

import jp.co.prilelor.chappie.entity.param.query.value.BooleanAttribute;
import jp.co.prilelor.chappie.entity.param.query.value.IdStringAttribute;
import jp.co.prilelor.chappie.entity.param.query.value.IntegerAttribute;
import jp.co.prilelor.chappie.entity.param.query.value.StringAttribute;

@Deprecated
public class UserAttributes {
    public final static StringAttribute type = new StringAttribute("type");
    /**
     * The annotation applies to the field, which is set once when the class loads and never
     * reassigned.
     */
    @NonNull
    public final static IdStringAttribute userId = new IdStringAttribute("id");
    public final static StringAttribute familyName = new StringAttribute("familyName");
    public final static StringAttribute familyNameKana = new StringAttribute("familyNameKana");
    public final static StringAttribute givenName = new StringAttribute("givenName");
    public final static StringAttribute givenNameKana = new StringAttribute("givenNameKana");
    public final static StringAttribute userImageUrl = new StringAttribute("imageUrl");

    /**
     * online takes Boolean operands, so only ordering, equality, null checks and set are available
     * for it.
     */
    public final static BooleanAttribute online = new BooleanAttribute("online");
    /**
     * These two take Long operands and allow range filters such as greaterThan or between.
     */
    public final static IntegerAttribute offlineFrom = new IntegerAttribute("offlineFrom");
    public final static IntegerAttribute lastAccessDate = new IntegerAttribute("lastAccessDate");
}
