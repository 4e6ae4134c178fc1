package unnamed;

import java.util.Date;

/**
 * One push to show: its type, source and texts, when it happened, its icons (null means the app
 * icon) and notification id (null means a new one). A message notifies unless told otherwise;
 * important ones get a high-importance channel and priority.
 */
public class PushMessage {
    private int type;
    private boolean force;
    private Object source;
    private boolean important;
    private boolean shouldNotify = true;
    private String title;
    private String content;
    private Date time = new Date();
    private Integer smallIcon;
    private Integer largeIcon;
    private Integer notificationId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public boolean isForce() {
        return force;
    }

    public void setForce(boolean force) {
        this.force = force;
    }

    public Object getSource() {
        return source;
    }

    public void setSource(Object source) {
        this.source = source;
    }

    public boolean getImportant() {
        return important;
    }

    public boolean getShouldNotify() {
        return shouldNotify;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public Date getTime() {
        return time;
    }

    public Integer getSmallIcon() {
        return smallIcon;
    }

    public Integer getLargeIcon() {
        return largeIcon;
    }

    public Integer getNotificationId() {
        return notificationId;
    }

    public void setTexts(String title, String content) {
        this.title = title;
        this.content = content;
    }

    /** Uses the drawable for both the small and the large notification icon. */
    public void setIcon(int icon) {
        this.smallIcon = icon;
        this.largeIcon = icon;
    }
}
