/*
 * Retrofit reads for menu data: items with nested includes, upsell items, a category's items, a
 * menu's categories, items by id or name, and top items. Most related data is requested through
 * fixed include lists in the path templates.
 */
package app.api2;

import java.util.Map;

import okhttp3.ResponseBody;
import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface MenuApi {

    /**
     * The include list pulls modifier groups, their locations and their modifiers' locations in
     * one response; filter[id] narrows the items by the given value.
     */
    @GET("menus/{menuId}/items?include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> getMenuItemsWithIncludes(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[id]") String id);

    @GET("menus/{menuId}/items?filter[upsell]=1&include=ingredients,allergen,locations,modifierGroups,modifierGroups.locations,modifierGroups.modifiers.locations")
    Call<ResponseBody> getUpsellItems(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId);

    @GET("menus/{menuId}/categories/{categoryId}/items?include=allergen,locations")
    Call<ResponseBody> getCategoryItems(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Path("categoryId") String id, @Query("page") String page);

    @GET("menus/{menuId}/categories?include=locations")
    Call<ResponseBody> getMenuCategories(@Path("menuId") String menuId, @HeaderMap Map<String, String> headers);

    @GET("items")
    Call<ResponseBody> getItemsById(@HeaderMap Map<String, String> headers,  @Query("filter[id]") String itemsId, @Query("include") String include);

    /**
     * Only enabled items are searched; the name filter is appended after the fixed filter.
     */
    @GET("menus/{menuId}/items?filter[enabled]=true")
    Call<ResponseBody> getMenuItemsByName(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId, @Query("filter[name]") String itemName);

    /**
     * The leading slash resolves this path from the host root, ignoring any path in the base URL,
     * unlike the other menu calls.
     */
    @GET("/menus/{menuId}/items?filter[top]=10")
    Call<ResponseBody> getTopMenuItems(@HeaderMap Map<String, String> headers, @Path("menuId") String menuId);

}
