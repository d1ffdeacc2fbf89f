/*
 * A print template record bound by fastjson from the keys tid, name, print_template, created_at
 * and is_default, plus the inherited id. parseList turns a JSONArray into instances through those
 * bindings. The Parcel constructor and writeToParcel copy the same six fields in matching order so
 * instances can pass between Android components. The two display-name methods build labels from
 * this name and the nested PrintTemplate's name.
 */
package com.brimeno.qrcode.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.annotation.JSONField;
import com.brimeno.qrcode.utils.StringUtils;

import java.util.List;

public class MyPrintTemplate extends BaseModel implements Parcelable {
    @JSONField(name = "tid")
    public int tid;
    @JSONField(name = "name")
    public String name;

    @JSONField(name = "print_template")
    public PrintTemplate printTemplate;
    @JSONField(name = "created_at")
    public String createAt;
    @JSONField(name = "is_default")
    public int isDefault;//0非默认|1 默认

    public MyPrintTemplate() {
    }

    /**
     * Appends the nested template name in parentheses only when it is non-empty; e.g. name "A"
     * with template name "B" gives "A (B)", and with no template just "A".
     */
    public String getDisplayName() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringUtils.notNull(name));
        if (printTemplate != null && !StringUtils.isEmpty(printTemplate.name)) {
            builder.append(" (").append(StringUtils.notNull(printTemplate.name)).append(")");
        }
        return builder.toString();
    }

    /**
     * Keeps name alone and falls back to the nested template name only when name is empty; e.g.
     * name "A" gives "A" even if the template is named "B".
     */
    public String getShortDisplayName() {
        StringBuilder builder = new StringBuilder();
        builder.append(StringUtils.notNull(name));
        if (StringUtils.isEmpty(name) && printTemplate != null && !StringUtils.isEmpty(printTemplate.name)) {
            builder.append(StringUtils.notNull(printTemplate.name));
        }
        return builder.toString();
    }

    public static List<MyPrintTemplate> parseList(JSONArray array) {
        String json = JSON.toJSONString(array);
        return JSON.parseArray(json, MyPrintTemplate.class);
    }

    /**
     * Only the value 1 counts as default; any other number, not just 0, returns false.
     */
    public boolean isDefaultTemplate() {
        return isDefault == 1;
    }

    /**
     * Reads id, tid, name, createAt, isDefault, then printTemplate, exactly the order
     * writeToParcel writes them; reordering one side alone misreads every later field.
     * PrintTemplate's class loader lets the nested parcelable be instantiated.
     */
    public MyPrintTemplate(Parcel in) {
        id = in.readInt();
        tid = in.readInt();
        name = in.readString();
        createAt = in.readString();
        isDefault = in.readInt();
        printTemplate = in.readParcelable(PrintTemplate.class.getClassLoader());
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeInt(tid);
        dest.writeString(name);
        dest.writeString(createAt);
        dest.writeInt(isDefault);
        dest.writeParcelable(printTemplate, 0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static CREATOR field to rebuild instances from a Parcel; it delegates
     * to the Parcel constructor.
     */
    public static final Creator<MyPrintTemplate> CREATOR = new Creator<MyPrintTemplate>() {
        @Override
        public MyPrintTemplate createFromParcel(Parcel in) {
            return new MyPrintTemplate(in);
        }

        @Override
        public MyPrintTemplate[] newArray(int size) {
            return new MyPrintTemplate[size];
        }
    };
}
