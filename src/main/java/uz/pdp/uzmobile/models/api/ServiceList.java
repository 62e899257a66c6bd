/*
 * Gives Gson the concrete element type ServicePagerData for a {"list": [...]} response.
 */
package uz.pdp.uzmobile.models.api;

import uz.pdp.uzmobile.models.ServicePagerData;

public class ServiceList extends ListWrapper<ServicePagerData> {
}
