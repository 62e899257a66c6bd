/*
 * Gives Gson the concrete element type UssdData for a {"list": [...]} response.
 */
package uz.pdp.uzmobile.models.api;

import uz.pdp.uzmobile.models.UssdData;

public class UssdDataList extends ListWrapper<UssdData> {
}
