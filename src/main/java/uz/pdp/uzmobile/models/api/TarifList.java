/*
 * Gives Gson the concrete element type TarifData for a {"list": [...]} response.
 */
package uz.pdp.uzmobile.models.api;

import uz.pdp.uzmobile.models.TarifData;

public class TarifList extends ListWrapper<TarifData> {
}
