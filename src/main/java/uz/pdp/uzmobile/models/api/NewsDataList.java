/*
 * Gives Gson the concrete element type NewsData for a {"list": [...]} response.
 */
package uz.pdp.uzmobile.models.api;

import uz.pdp.uzmobile.models.NewsData;

public class NewsDataList extends ListWrapper<NewsData> {
}
