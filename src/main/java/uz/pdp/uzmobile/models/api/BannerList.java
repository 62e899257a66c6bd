/*
 * Gives Gson the concrete element type Banner for a {"list": [...]} response.
 */
package uz.pdp.uzmobile.models.api;

import uz.pdp.uzmobile.models.Banner;

public class BannerList extends ListWrapper<Banner> {
}
