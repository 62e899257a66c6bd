/*
 * Gives Gson the concrete element type StockData for a {"list": [...]} response.
 */
package uz.pdp.uzmobile.models.api;

import uz.pdp.uzmobile.models.StockData;

public class StockDataList extends ListWrapper<StockData> {
}
