/*
 * Maps a fixed set of lowercase type labels to constants. toString returns the label, and
 * fromString scans every constant for an exact, case-sensitive match.
 */
package com.teltatec.saas.wrapper.pingdirectory;

public enum ScimType
{  
    WORK("work"),
    MOBILE("mobile"),
    HOME("home"),
    
    PAGER("pager"),
    FAX("fax"),
    
    QQ("qq"),
    SKYPE("skype"),
    GTALK("gtalk"),
    AIM("aim"),
    ICQ("icq"),
    YAHOO("yahoo"),
    MSN("msn"),
    XMPP("xmpp"),
    OTHER("other"),
    
    PHOTO("photo"),
    THUMBNAIL("thumbnail");
    
    private final String type;
    
    ScimType(String type)
    {
        this.type = type;
    }
    
    public String toString()
    {
        return type;
    }
    
    /**
     * For example, "skype" gives SKYPE, while "Skype" or an unknown label gives null, so callers
     * must handle a null result.
     */
    public static ScimType fromString(String value)
    {
        for (ScimType type : ScimType.values()) {
            if (type.toString().equals(value))
                return type;
        }
        return null;
    }
}
