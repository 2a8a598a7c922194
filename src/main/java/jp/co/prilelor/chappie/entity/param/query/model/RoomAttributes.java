/*
 * Static attribute descriptors for room fields; calls such as roomId.equal(id) or
 * unreadCount.greaterThan(0L) yield Filter objects for a QueryParams. Identifier fields take Id
 * objects, while unreadCount takes Long values.
 */
package jp.co.prilelor.chappie.entity.param.query.model;

import jp.co.prilelor.chappie.entity.param.query.value.IdStringAttribute;
import jp.co.prilelor.chappie.entity.param.query.value.IntegerAttribute;
import jp.co.prilelor.chappie.entity.param.query.value.StringAttribute;

public class RoomAttributes {
    public final static IdStringAttribute roomId = new IdStringAttribute("id");
    public final static StringAttribute roomName = new StringAttribute("name");
    public final static StringAttribute type = new StringAttribute("type");
    public final static IdStringAttribute groupId = new IdStringAttribute("groupId");
    public final static StringAttribute description = new StringAttribute("description");
    public final static IntegerAttribute unreadCount = new IntegerAttribute("unreadCount");
}
