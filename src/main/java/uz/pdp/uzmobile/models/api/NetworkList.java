/*
 * Gives Gson the concrete element type NetworkPagerData for a {"list": [...]} response.
 */
package uz.pdp.uzmobile.models.api;

import uz.pdp.uzmobile.models.NetworkPagerData;

public class NetworkList extends ListWrapper<NetworkPagerData> {
}
