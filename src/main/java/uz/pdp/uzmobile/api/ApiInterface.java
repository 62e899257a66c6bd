/*
 * Declares the backend's HTTP endpoints as a Retrofit service interface, and each method returns a
 * Call that performs nothing until execute() or enqueue() is called on it. Login posts a UserModel
 * and gets back TokenData. Every other method sends a caller-supplied string as the Authorization
 * header, so a token must be obtained first. Many paths carry a fixed "1" segment, while others
 * take an id or operator id as a path parameter. Response bodies are converted into the declared
 * model types, some wrapped in list classes and some returned as bare lists.
 */
package uz.pdp.uzmobile.api;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

import uz.pdp.uzmobile.models.Banner;
import uz.pdp.uzmobile.models.ContactData;
import uz.pdp.uzmobile.models.DatabaseVersion;
import uz.pdp.uzmobile.models.FaqData;
import uz.pdp.uzmobile.models.FaqListData;
import uz.pdp.uzmobile.models.FirebaseToken;
import uz.pdp.uzmobile.models.FirebaseTokenData;
import uz.pdp.uzmobile.models.NetworkPagerData;
import uz.pdp.uzmobile.models.NewsData;
import uz.pdp.uzmobile.models.OperatorData;
import uz.pdp.uzmobile.models.ServiceData;
import uz.pdp.uzmobile.models.ServicePagerData;
import uz.pdp.uzmobile.models.StockData;
import uz.pdp.uzmobile.models.TarifCategoryData;
import uz.pdp.uzmobile.models.TarifCategoryList;
import uz.pdp.uzmobile.models.TarifData;
import uz.pdp.uzmobile.models.UssdData;
import uz.pdp.uzmobile.models.api.BannerList;
import uz.pdp.uzmobile.models.api.MenuItem;
import uz.pdp.uzmobile.models.api.NetworkList;
import uz.pdp.uzmobile.models.api.NewsDataList;
import uz.pdp.uzmobile.models.api.NotificationList;
import uz.pdp.uzmobile.models.api.ServiceCategoryList;
import uz.pdp.uzmobile.models.api.ServiceList;
import uz.pdp.uzmobile.models.api.StockDataList;
import uz.pdp.uzmobile.models.api.TarifList;
import uz.pdp.uzmobile.models.api.TokenData;
import uz.pdp.uzmobile.models.api.UserModel;
import uz.pdp.uzmobile.models.api.UssdDataList;

/**
 * Retrofit builds the implementation at runtime from these annotations, so the paths are resolved
 * against the base URL of the Retrofit instance that creates it.
 */
public interface ApiInterface {

    /**
     * The only method without an Authorization header; the TokenData it returns is the source of
     * the token string passed to every other method.
     */
    @POST("api/user/login")
    Call<TokenData> getToken(@Body UserModel userModel);

    /**
     * The "1" is a fixed path segment, not a parameter; the tarif, serviceCategory, news, contact,
     * ussd, networkCategory, daqiqaCategory and smsCategory list calls are fixed the same way.
     */
    @GET("api/adds/1")
    Call<BannerList> getAdds(@Header("Authorization") String token);

    /**
     * By-id calls substitute the argument into {id}. Retrofit rejects a null path value with an
     * IllegalArgumentException when the call is built. The id type differs between endpoints
     * (Integer here, String for several others), so callers must pass the declared type.
     */
    @GET("api/adds/byId/{id}")
    Call<Banner> getAddsById(@Header("Authorization") String token, @Path("id") Integer id);

    @GET("api/tarifcategory")
    Call<TarifCategoryList> getTarifCategories(@Header("Authorization") String token);

    @GET("api/tarifcategory/byId/{id}")
    Call<TarifCategoryData> getTarifCategoryById(@Header("Authorization") String token, @Path("id") String id);

    @GET("api/tarif/1")
    Call<TarifList> getTarif(@Header("Authorization") String token);

    @GET("api/tarif/byId/{id}")
    Call<TarifData> getTarifById(@Header("Authorization") String token, @Path("id") String id);

    @GET("api/menu/byId/{id}")
    Call<MenuItem> getMenuById(@Header("Authorization") String token, @Path("id") String id);

    @GET("api/serviceCategory/1")
    Call<ServiceCategoryList> getServiceCategory(@Header("Authorization") String token);

    @GET("api/serviceCategory/byId/{id}")
    Call<ServiceData> getServiceCategoryById(@Header("Authorization") String token, @Path("id") String id);

    /**
     * Returns a bare JSON array as List<ServicePagerData>, whereas the daqiqa and sms lists below
     * come wrapped in ServiceList.
     */
    @GET("api/service/{id}")
    Call<List<ServicePagerData>> getServices(@Header("Authorization") String token, @Path("id") Integer category_id);

    @GET("api/service/byId/{id}")
    Call<ServicePagerData> getServiceById(@Header("Authorization") String token, @Path("id") String id);

    @GET("api/aksiya/{id}")
    Call<StockDataList> getStockByOperator(@Header("Authorization") String token, @Path("id") Integer operator_id);

    @GET("api/aksiya/byId/{id}")
    Call<StockData> getStockById(@Header("Authorization") String token, @Path("id") Integer stock_id);

    @GET("api/aksiya")
    Call<StockDataList> getStock(@Header("Authorization") String token);

    @GET("api/news/1")
    Call<NewsDataList> getNewsByOperator(@Header("Authorization") String token);

    @GET("api/news/byId/{id}")
    Call<NewsData> getNewsById(@Header("Authorization") String token, @Path("id") String id);

    /**
     * Like getServices, the response is a bare array, not a wrapper object.
     */
    @GET("api/contact/1")
    Call<List<ContactData>> getContact(@Header("Authorization") String token);

    @GET("api/contact/byid/{id}")
    Call<ContactData> getContactById(@Header("Authorization") String token, @Path("id") String id);

    @GET("api/ussd/1")
    Call<UssdDataList> getUssd(@Header("Authorization") String token);

    @GET("api/ussd/byId/{id}")
    Call<UssdData> getUssdById(@Header("Authorization") String token, @Path("id") String id);

    @GET("api/network/{id}")
    Call<NetworkList> getNetworks(@Header("Authorization") String token, @Path("id") Integer operator_id);

    @GET("api/network/byId/{id}")
    Call<NetworkPagerData> getNetworkById(@Header("Authorization") String token, @Path("id") String id);

    @GET("api/operators/byId/1")
    Call<OperatorData> getOperatorById(@Header("Authorization") String token);

    /**
     * Posts the FirebaseToken as the request body and also needs the Authorization header.
     */
    @POST("api/token")
    Call<FirebaseTokenData> sendFirebaseToken(@Header("Authorization") String token, @Body FirebaseToken firebase_token);

    /**
     * The network, daqiqa and sms category endpoints reuse ServiceCategoryList and ServiceData, so
     * their responses must match the service-category shape.
     */
    @GET("api/networkCategory/1")
    Call<ServiceCategoryList> getNetworkCategory(@Header("Authorization") String token);

    @GET("api/networkCategory/byId/{id}")
    Call<ServiceData> getNetworkCategoryById(@Header("Authorization") String token, @Path("id") String id);

    @GET("api/daqiqaCategory/1")
    Call<ServiceCategoryList> getDaqiqaCategory(@Header("Authorization") String token);

    @GET("api/daqiqaCategory/byId/{id}")
    Call<ServiceData> getDaqiqaCategoryById(@Header("Authorization") String token, @Path("id") Integer id);

    @GET("api/daqiqa/{id}")
    Call<ServiceList> getDaqiqa(@Header("Authorization") String token, @Path("id") Integer id);

    @GET("api/daqiqa/byId/{id}")
    Call<ServicePagerData> getDaqiqaById(@Header("Authorization") String token, @Path("id") Integer id);

    @GET("api/smsCategory/1")
    Call<ServiceCategoryList> getSmsCategory(@Header("Authorization") String token);

    @GET("api/smsCategory/byId/{id}")
    Call<ServiceData> getSmsCategoryById(@Header("Authorization") String token, @Path("id") Integer id);

    @GET("api/sms/{id}")
    Call<ServiceList> getSms(@Header("Authorization") String token, @Path("id") Integer id);

    @GET("api/sms/byId/{id}")
    Call<ServicePagerData> getSmsById(@Header("Authorization") String token, @Path("id") Integer id);

    /**
     * Parameter order is reversed here: the version path value comes first and the token second.
     */
    @GET("api/notification/{version}")
    Call<NotificationList> getNotifications(@Path("version") Integer version, @Header("Authorization") String token);

    /**
     * Returns a list of DatabaseVersion, which callers can compare with the version they pass to
     * getNotifications.
     */
    @GET("api/notification/dbVersion")
    Call<List<DatabaseVersion>> getDatabaseVersion(@Header("Authorization") String token);

    @GET("api/faq/byId/{id}")
    Call<FaqData> getFaqById(@Header("Authorization") String token, @Path("id") Integer id);

    /**
     * Unlike most list endpoints, this path has no operator segment.
     */
    @GET("api/faq")
    Call<FaqListData> getFaq(@Header("Authorization") String token);
}
