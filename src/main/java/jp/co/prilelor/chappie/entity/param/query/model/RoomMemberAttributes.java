/*
 * Static descriptors for room member fields. The two identifier paths take Id arguments.
 * lastAccessTime takes Long values and allows range comparisons such as between. type takes plain
 * strings.
 */
package jp.co.prilelor.chappie.entity.param.query.model;

import jp.co.prilelor.chappie.entity.param.query.value.IdStringAttribute;
import jp.co.prilelor.chappie.entity.param.query.value.IntegerAttribute;
import jp.co.prilelor.chappie.entity.param.query.value.StringAttribute;

public class RoomMemberAttributes {
    public final static StringAttribute type = new StringAttribute("type");
    public final static IdStringAttribute roomId = new IdStringAttribute("roomId");
    public final static IdStringAttribute userId = new IdStringAttribute("userId");
    public final static IntegerAttribute lastAccessTime = new IntegerAttribute("lastAccessTime");
}
