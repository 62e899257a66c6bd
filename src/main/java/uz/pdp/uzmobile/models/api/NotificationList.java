/*
 * Gives Gson the concrete element type Notification for a {"list": [...]} response.
 */
package uz.pdp.uzmobile.models.api;

import uz.pdp.uzmobile.models.Notification;

public class NotificationList extends ListWrapper<Notification> {
}
