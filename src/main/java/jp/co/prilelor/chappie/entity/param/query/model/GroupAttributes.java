/*
 * Static attribute descriptors for group fields, each tied to the path it filters, sorts or
 * updates. The Java names differ from the paths: groupId uses "id" and parentGroupId uses
 * "parentId". The identifier fields take Id objects.
 */
package jp.co.prilelor.chappie.entity.param.query.model;

import jp.co.prilelor.chappie.entity.param.query.value.IdStringAttribute;
import jp.co.prilelor.chappie.entity.param.query.value.StringAttribute;

public class GroupAttributes {
    public final static IdStringAttribute groupId = new IdStringAttribute("id");
    public final static StringAttribute groupName = new StringAttribute("name");
    public final static StringAttribute description = new StringAttribute("description");
    public final static IdStringAttribute groupTypeId = new IdStringAttribute("groupTypeId");
    public final static StringAttribute type = new StringAttribute("type");
    public final static IdStringAttribute parentGroupId = new IdStringAttribute("parentId");
}
