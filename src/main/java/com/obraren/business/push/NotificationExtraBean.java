/*
 * Holds the type and value from a push notification's extras; "page" and "scheme" are the only
 * types it recognises, and a null type matches neither.
 */
package com.obraren.business.push;

public class NotificationExtraBean {

    private String type;
    private String value;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean isTypePage() {
        return "page".equals(type);
    }

    public boolean isTypeScheme() {
        return "scheme".equals(type);
    }
}
