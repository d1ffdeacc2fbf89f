/*
 * Abstract base holding an int id that fastjson binds from the JSON key "id".
 */
package com.brimeno.qrcode.model;

import com.alibaba.fastjson.annotation.JSONField;

/**
 * <p>描述：基类</p>
 * 1.所有bean继承之
 */
public abstract class BaseModel {
    @JSONField(name = "id")
    public int id;
}
