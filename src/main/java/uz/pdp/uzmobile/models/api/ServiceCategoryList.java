/*
 * Gives Gson the concrete element type ServiceData for a {"list": [...]} response.
 */
package uz.pdp.uzmobile.models.api;

import uz.pdp.uzmobile.models.ServiceData;

public class ServiceCategoryList extends ListWrapper<ServiceData> {
}
