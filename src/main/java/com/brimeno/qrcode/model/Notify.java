/*
 * A message notification parsed by hand from fastjson objects rather than through annotations.
 * parseDetail reads each field by key, mapping the JSON key created_at to createdAt and turning
 * the integer read flag into a boolean, and parseList applies parseDetail to every element of an
 * array.
 */
package com.brimeno.qrcode.model;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * <p>描述：消息通知Model</p>
 */
public class Notify {
    public int id;
    public int uid;
    public String title;
    public String content;
    public boolean read;//false 未读 true 已读
    public String createdAt;
    public String category;

    /**
     * A null object still yields a Notify, left with zero ids, read false and null strings.
     */
    public static Notify parseDetail(JSONObject obj) {
        Notify notify = new Notify();
        if (obj != null) {
            notify.id = obj.getIntValue("id");
            notify.uid = obj.getIntValue("uid");
            notify.title = obj.getString("title");
            notify.content = obj.getString("content");
            notify.category = obj.getString("category");
            // getIntValue gives 0 for a missing key, so 1 means read and anything else, including
            // an absent key, means unread.
            notify.read = obj.getIntValue("read") == 1;
            notify.createdAt = obj.getString("created_at");
        }
        return notify;
    }

    /**
     * A null array gives an empty list rather than null; each element goes through parseDetail, so
     * null elements become default Notify objects.
     */
    public static List<Notify> parseList(JSONArray array) {
        List<Notify> notifies = new ArrayList<>();
        if (array != null) {
            for (int i = 0; i < array.size(); i++) {
                notifies.add(parseDetail(array.getJSONObject(i)));
            }
        }
        return notifies;
    }

}
