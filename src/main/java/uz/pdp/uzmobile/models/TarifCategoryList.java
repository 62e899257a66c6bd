/*
 * Gives Gson the concrete element type TarifCategoryData for a {"list": [...]} response.
 */
package uz.pdp.uzmobile.models;

import uz.pdp.uzmobile.models.api.ListWrapper;

public class TarifCategoryList extends ListWrapper<TarifCategoryData> {
}
