/*
 * Keeps the local database in step with the server as a background WorkManager job. It reads the
 * locally stored database version and asks the server for the list of changes made since then.
 * Each change names a table, a record id and whether the record was inserted, updated or deleted.
 * The changes are applied strictly one after another, coordinated through the shared fields
 * notificationList, nextChange and waiting. Deletes act on the local database at once, while
 * inserts and updates fetch the record first and move on only from the fetch's callback. After the
 * last change, the server's current version is stored locally, and inserted news records for
 * operator "1" also raise a system notification.
 */
package uz.pdp.uzmobile.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.os.Build;

import androidx.annotation.NonNull;
import androidx.core.app.NotificationCompat;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import uz.pdp.uzmobile.MainActivity;
import uz.pdp.uzmobile.R;
import uz.pdp.uzmobile.api.ApiClient;
import uz.pdp.uzmobile.api.ApiInterface;
import uz.pdp.uzmobile.database.DBHelper;
import uz.pdp.uzmobile.models.Banner;
import uz.pdp.uzmobile.models.ContactData;
import uz.pdp.uzmobile.models.DatabaseVersion;
import uz.pdp.uzmobile.models.FaqData;
import uz.pdp.uzmobile.models.NetworkPagerData;
import uz.pdp.uzmobile.models.NewsData;
import uz.pdp.uzmobile.models.Notification;
import uz.pdp.uzmobile.models.OperatorData;
import uz.pdp.uzmobile.models.ServiceData;
import uz.pdp.uzmobile.models.ServicePagerData;
import uz.pdp.uzmobile.models.StockData;
import uz.pdp.uzmobile.models.TarifCategoryData;
import uz.pdp.uzmobile.models.TarifData;
import uz.pdp.uzmobile.models.UssdData;
import uz.pdp.uzmobile.models.api.MenuItem;
import uz.pdp.uzmobile.models.api.NotificationList;
import uz.pdp.uzmobile.utils.SharePreference;

/**
 * doWork only starts the sync. Every step after the first request runs in Retrofit callbacks,
 * after doWork has already returned.
 */
public class CheckDbService extends Worker {
    /**
     * Channel id shared by postNotification, which creates the channel, and getTextNotification,
     * which builds notifications for it on API 26 and up.
     */
    private String CHANNEL_ID = "all";
    private Context context;
    private ApiInterface apiInterface;

    /**
     * User-visible name given to the notification channel when postNotification creates it.
     */
    static CharSequence name = "Uzmobile";
    private DBHelper dbHelper;
    /**
     * Changes returned by the server for this run. It is set once in checkNotification and then
     * read by applyChanges and by each resumed pass.
     */
    private List<Notification> notificationList;
    /**
     * Index in notificationList of the next change to apply. It starts at 0 for each new worker
     * instance, and applyChanges advances it before dispatching, so within one instance a change
     * is never dispatched twice.
     */
    private int nextChange;
    /**
     * Set to false by applyChanges before each change, and set to true by inOrder when that change
     * queues a fetch. It tells applyChanges whether to stop and wait for the callback.
     */
    private boolean waiting;

    /**
     * Keeps the context for reading preferences, creating notifications and reaching system
     * services.
     */
    public CheckDbService(@NonNull Context context, @NonNull WorkerParameters workerParams) {
        super(context, workerParams);
        this.context = context;
    }

    /**
     * Creates the API client and gets the database helper, then starts the sync with one queued
     * request and returns success at once. The result therefore does not reflect whether any
     * change was actually applied.
     */
    @NonNull
    @Override
    public Result doWork() {
        System.out.println("Service ga kirdi");
        apiInterface = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        dbHelper = DBHelper.getDatabase();
        checkNotification();
        return Result.success();
    }

    /**
     * Asks the server for the changes newer than the locally stored version, sending the saved
     * token. A failed call or a null body ends the run with nothing changed. Otherwise
     * applyChanges starts from nextChange.
     */
    private void checkNotification() {
        Integer version = dbHelper.selectDatabaseVersion().getVersion();
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getNotifications(version, token).enqueue(new Callback<NotificationList>() {
            @Override
            public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
                // Retrofit gives a null body for non-success responses, so server errors end the
                // run here as well.
                if (response.body() != null) {
                    notificationList = response.body().getList();
                    applyChanges();
                }
            }

            // A network failure leaves the stored version untouched, so the same changes are
            // listed again when the worker next runs.
            @Override
            public void onFailure(Call<NotificationList> call, Throwable t) {

            }
        });
    }

    /**
     * Applies the changes one at a time, in list order, from nextChange on. An insert or update
     * waits for its fetch, and inOrder() goes on from its callback. The version moves only once the
     * last change is applied, so a change whose fetch failed is requested again on the next run.
     */
    private void applyChanges() {
        while (nextChange < notificationList.size()) {
            // The index advances before dispatching because the fetch's callback re-enters
            // applyChanges and must start at the following change.
            Notification notification = notificationList.get(nextChange++);
            String type = notification.getType();
            // The table id travels as a string. The handlers whose endpoints or DB calls take a
            // number parse it back with Integer.valueOf.
            String id = String.valueOf(notification.getTableId());
            String tableName = notification.getTableName();
            // The flag is reset for every change. Deletes and unknown table or type names never
            // call inOrder, and in those cases the loop should go straight on.
            waiting = false;
            insertTable(type, id, tableName);
            // A fetch is now in flight and its callback resumes the loop. Returning here keeps at
            // most one fetch outstanding at a time.
            if (waiting) return;
        }
        // Example: with the changes [delete news 5, update tarif 7], the delete runs inline and
        // the tarif fetch sets waiting and returns. Its callback calls applyChanges, the loop ends
        // with nextChange at 2, and the version is fetched. An empty list reaches this line
        // immediately.
        updateDatabaseVersion();
    }

    /**
     * Runs a fetch's callback, then the next change. A fetch that failed or brought no record ends
     * this run; a 404 means the record is gone since the change, so there is nothing to apply.
     */
    private <T> Callback<T> inOrder(Callback<T> callback) {
        // This is set while the caller is still inside insertTable: Java evaluates the enqueue
        // argument before enqueue runs, so applyChanges sees the flag before it tests it.
        waiting = true;
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The table's own handler writes to the database first, so the next change starts
                // only after that write.
                callback.onResponse(call, response);
                // Any other status with a null body, such as a server error, ends the run without
                // touching the version. A body that the handler chose to skip, like an insert for
                // another operator, still counts as applied.
                if (response.body() != null || response.code() == 404) applyChanges();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // A failure does not call applyChanges again, so no later change in the list is
                // applied by this worker instance.
                callback.onFailure(call, t);
            }
        };
    }

    // Applies one server-side change (insert/update/delete) to the matching local table.
    private void insertTable(String type, String id, String tableName) {
        System.out.println("***************************************************************");
        System.out.println(type);
        System.out.println(id);
        System.out.println(tableName);
        // Unknown table names fall to default, and unknown type strings match no branch. In both
        // cases nothing is queued, waiting stays false and applyChanges moves on to the next
        // change.
        switch (tableName) {
            case "contact":
                if (type.equals("insert")) {
                    insertContact(id);
                } else if (type.equals("update")) {
                    updateContact(id);
                } else if (type.equals("delete")) {
                    deleteContact(id);
                }
                break;
            case "daqiqa":
                if (type.equals("insert")) {
                    insertDaqiqa(id);
                } else if (type.equals("update")) {
                    updateDaqiqa(id);
                } else if (type.equals("delete")) {
                    deleteDaqiqa(id);
                }
                break;
            case "smsCategory":
                if (type.equals("insert")) {
                    insertSmsCategory(id);
                } else if (type.equals("update")) {
                    updateSmsCategory(id);
                } else if (type.equals("delete")) {
                    deleteSmsCategory(id);
                }
                break;
            case "sms":
                if (type.equals("insert")) {
                    insertSms(id);
                } else if (type.equals("update")) {
                    updateSms(id);
                } else if (type.equals("delete")) {
                    deleteSms(id);
                }
                break;
            case "ussd":
                if (type.equals("insert")) {
                    insertUssd(id);
                } else if (type.equals("update")) {
                    updateUssd(id);
                } else if (type.equals("delete")) {
                    deleteUssd(id);
                }
                break;
            case "daqiqaCategory":
                if (type.equals("insert")) {
                    insertDaqiqaCategory(id);
                } else if (type.equals("update")) {
                    updateDaqiqaCategory(id);
                } else if (type.equals("delete")) {
                    deleteDaqiqaCategory(id);
                }
                break;
            case "adds":
                if (type.equals("insert")) {
                    insertAdds(id);
                } else if (type.equals("update")) {
                    updateAdds(id);
                } else if (type.equals("delete")) {
                    deleteAdds(id);
                }
                break;
            case "faq":
                if (type.equals("insert")) {
                    insertFAQ(id);
                } else if (type.equals("update")) {
                    updateFAQ(id);
                } else if (type.equals("delete")) {
                    deleteFAQ(id);
                }
                break;
            case "news":
                if (type.equals("insert")) {
                    insertNews(id);
                } else if (type.equals("update")) {
                    updateNews(id);
                } else if (type.equals("delete")) {
                    deleteNews(id);
                }
                break;
            case "network":
                if (type.equals("insert")) {
                    insertNetwork(id);
                } else if (type.equals("update")) {
                    updateNetwork(id);
                } else if (type.equals("delete")) {
                    deleteNetwork(id);
                }
                break;
            case "networkCategory":
                if (type.equals("insert")) {
                    insertNetworkCategory(id);
                } else if (type.equals("update")) {
                    updateNetworkCategory(id);
                } else if (type.equals("delete")) {
                    deleteNetworkCategory(id);
                }
                break;
            case "operator":
                // Operator changes are handled only as updates; insert or delete changes for this
                // table are skipped.
                if (type.equals("update")) {
                    updateOperator(id);
                }
                break;
            case "service":
                if (type.equals("insert")) {
                    insertService(id);
                } else if (type.equals("update")) {
                    updateService(id);
                } else if (type.equals("delete")) {
                    deleteService(id);
                }
                break;
            case "serviceCategory":
                if (type.equals("insert")) {
                    insertServiceCategory(id);
                } else if (type.equals("update")) {
                    updateServiceCategory(id);
                } else if (type.equals("delete")) {
                    deleteServiceCategory(id);
                }
                break;

            case "tarif":
                if (type.equals("insert")) {
                    insertTarif(id);
                } else if (type.equals("update")) {
                    updateTarif(id);
                } else if (type.equals("delete")) {
                    deleteTarif(id);
                }
                break;
            case "tarifCategory":
                if (type.equals("insert")) {
                    insertTarifCategory(id);
                } else if (type.equals("update")) {
                    updateTarifCategory(id);
                } else if (type.equals("delete")) {
                    deleteTarifCategory(id);
                }
                break;
            case "menu":
                // Menu changes are likewise handled only as updates.
                if (type.equals("update")) {
                    updateMenu(id);
                }
                break;
            // Changes for aksiya are routed to the stock methods and the StockData model.
            case "aksiya":
                if (type.equals("insert")) {
                    insertStock(id);
                } else if (type.equals("update")) {
                    updateStock(id);
                } else if (type.equals("delete")) {
                    deleteStock(id);
                }
                break;
            default:
        }
    }

    /**
     * Fetches the server's current version and stores its first entry. A null body, an empty list
     * or a failure keeps the old version, so the same changes are requested again next time. It is
     * reached only after the whole of notificationList has been applied.
     */
    private void updateDatabaseVersion() {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getDatabaseVersion(token).enqueue(new Callback<List<DatabaseVersion>>() {
            @Override
            public void onResponse(Call<List<DatabaseVersion>> call, Response<List<DatabaseVersion>> response) {
                if (response.body() != null) {
                    if (response.body().size() > 0)
                        dbHelper.updateDatabaseVersion(response.body().get(0));
                }
            }

            @Override
            public void onFailure(Call<List<DatabaseVersion>> call, Throwable t) {

            }
        });
    }

    /**
     * Fetches the contact and inserts it only when its operator is 1. Contacts with another
     * operator are dropped, but inOrder still treats them as applied and continues.
     */
    private void insertContact(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getContactById(token, id).enqueue(inOrder(new Callback<ContactData>() {
            @Override
            public void onResponse(Call<ContactData> call, Response<ContactData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertContact(response.body());
                }
            }

            @Override
            public void onFailure(Call<ContactData> call, Throwable t) {

            }
        }));
    }

    /**
     * Like the other updates, this writes the fetched record without checking its operator field.
     */
    private void updateContact(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getContactById(token, id).enqueue(inOrder(new Callback<ContactData>() {
            @Override
            public void onResponse(Call<ContactData> call, Response<ContactData> response) {
                if (response.body() != null) {
                    dbHelper.updateContact(response.body());
                }
            }

            @Override
            public void onFailure(Call<ContactData> call, Throwable t) {

            }
        }));
    }

    /**
     * Deletes run synchronously without a fetch, so applyChanges continues in the same loop pass.
     */
    private void deleteContact(String id) {
        dbHelper.deleteContact(id);
    }

    /**
     * The fetched MenuItem is passed to dbHelper.updateMenu. This is the only handler for menu
     * changes.
     */
    private void updateMenu(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getMenuById(token, id).enqueue(inOrder(new Callback<MenuItem>() {
            @Override
            public void onResponse(Call<MenuItem> call, Response<MenuItem> response) {
                if (response.body() != null) {
                    dbHelper.updateMenu(response.body());
                }
            }

            @Override
            public void onFailure(Call<MenuItem> call, Throwable t) {

            }
        }));
    }

    /**
     * The network record is inserted only for operator 1, following the same pattern as
     * insertContact.
     */
    private void insertNetwork(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getNetworkById(token, id).enqueue(inOrder(new Callback<NetworkPagerData>() {
            @Override
            public void onResponse(Call<NetworkPagerData> call, Response<NetworkPagerData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertNetwork(response.body());
                }
            }

            @Override
            public void onFailure(Call<NetworkPagerData> call, Throwable t) {

            }
        }));
    }

    private void updateNetwork(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getNetworkById(token, id).enqueue(inOrder(new Callback<NetworkPagerData>() {
            @Override
            public void onResponse(Call<NetworkPagerData> call, Response<NetworkPagerData> response) {
                if (response.body() != null) {
                    dbHelper.updateNetwork(response.body());
                }
            }

            @Override
            public void onFailure(Call<NetworkPagerData> call, Throwable t) {

            }
        }));
    }

    private void deleteNetwork(String id) {
        dbHelper.deleteNetwork(id);
    }

    /**
     * Network categories are fetched as ServiceData, the same model used for service, SMS and
     * daqiqa categories. They are inserted only for operator 1.
     */
    private void insertNetworkCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getNetworkCategoryById(token, id).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertNetworkCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {

            }
        }));
    }

    private void updateNetworkCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getNetworkCategoryById(token, id).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
                if (response.body() != null) {
                    dbHelper.updateNetworkCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {

            }
        }));
    }

    /**
     * The id is passed to the DB helper as a string, unparsed.
     */
    private void deleteNetworkCategory(String id) {
        dbHelper.deleteNetworkCategory(id);
    }

    /**
     * Posts a notification, creating its channel first where the platform has channels.
     */
    private void postNotification(int id, android.app.Notification notification) {
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // On API 26 and up, a notification posted to a channel that does not exist is not
            // shown, so the channel is created before every notify.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH));
        }
        // The id is the news record's id, so posting again for the same id replaces the earlier
        // notification.
        manager.notify(id, notification);
    }

    /**
     * Builds a high-importance text notification whose expanded view shows the full content and
     * whose tap opens MainActivity.
     */
    private android.app.Notification getTextNotification(String title, String content) {
        // Alternating off and on durations in milliseconds: wait 500, vibrate 500, wait 500,
        // vibrate 500.
        long[] vibrationPattern = {500, 500, 500, 500};
        // The channel-aware builder is used from API 26 on; older versions use the one-argument
        // constructor.
        NotificationCompat.Builder builder = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ?
                new NotificationCompat.Builder(context, CHANNEL_ID) : new NotificationCompat.Builder(context);
        builder.setVibrate(vibrationPattern);
        builder.setDefaults(new android.app.Notification().defaults);
        builder.setStyle(new NotificationCompat.BigTextStyle().bigText(content)).build();
        builder.setContentTitle(title)
                .setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher)
                .setWhen(0);
        Intent notificationIntent = new Intent(context, MainActivity.class);
        // MainActivity receives news set to true in the launch intent's extras.
        notificationIntent.putExtra("news", true);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        notificationIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means all these notifications share one
        // PendingIntent, whose extras are refreshed each time it is requested.
        builder.setContentIntent(PendingIntent.getActivity(context, 0, notificationIntent, PendingIntent.FLAG_UPDATE_CURRENT));
        builder.setAutoCancel(true);
        // Ongoing keeps the notification from being swiped away, while auto-cancel still removes
        // it when it is tapped.
        return builder.setOngoing(true).build();
    }

    /**
     * Scales bm to exactly newWidth by newHeight, ignoring its aspect ratio. For example, 400x200
     * to 100x100 uses scales 0.25 and 0.5. Filtering is off, and the source is recycled, so the
     * caller must not use bm afterwards.
     */
    Bitmap getResizedBitmap(Bitmap bm, int newWidth, int newHeight) {
        int width = bm.getWidth();
        int height = bm.getHeight();
        float scaleWidth = ((float) newWidth) / width;
        float scaleHeight = ((float) newHeight) / height;
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap resizedBitmap = Bitmap.createBitmap(bm, 0, 0, width, height, matrix, false);
        bm.recycle();
        return resizedBitmap;
    }

    /**
     * Unlike the other inserts, the operator here is a string compared with "1". For a matching
     * record it sets the news flag in preferences, posts a notification in the user's saved
     * language, and then stores the record.
     */
    private void insertNews(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getNewsById(token, id).enqueue(inOrder(new Callback<NewsData>() {
            @Override
            public void onResponse(Call<NewsData> call, Response<NewsData> response) {

                if (response.body() != null) {
                    NewsData newsData = response.body();
                    if (newsData.getOperator().equals("1")) {
                        String lang = SharePreference.getInstance(context).getLang();
                        SharePreference.getInstance(context).setNews(true);
                        // The record's id becomes the notification id, and the title and text are
                        // picked by the language saved in preferences.
                        postNotification(Integer.parseInt(id), getTextNotification(newsData.getNameByLang(lang), newsData.getDescByLang(lang)));
                        dbHelper.insertNews(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsData> call, Throwable t) {

            }
        }));
    }

    private void updateNews(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getNewsById(token, id).enqueue(inOrder(new Callback<NewsData>() {
            @Override
            public void onResponse(Call<NewsData> call, Response<NewsData> response) {
                if (response.body() != null) {
                    dbHelper.updateNews(response.body());
                }
            }

            @Override
            public void onFailure(Call<NewsData> call, Throwable t) {

            }
        }));
    }

    private void deleteNews(String id) {
        dbHelper.deleteNews(id);
    }

    /**
     * The change's id is not sent; the operator record is fetched with the token alone and handed
     * to dbHelper.updateOperator.
     */
    private void updateOperator(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getOperatorById(token).enqueue(inOrder(new Callback<OperatorData>() {
            @Override
            public void onResponse(Call<OperatorData> call, Response<OperatorData> response) {
                if (response.body() != null) {
                    dbHelper.updateOperator(response.body());
                }
            }

            @Override
            public void onFailure(Call<OperatorData> call, Throwable t) {

            }
        }));
    }

    /**
     * Services are stored only for operator 1, matching the other inserts except FAQ.
     */
    private void insertService(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getServiceById(token, id).enqueue(inOrder(new Callback<ServicePagerData>() {
            @Override
            public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertService(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServicePagerData> call, Throwable t) {

            }
        }));
    }

    /**
     * The same endpoint as insertService serves updates, with no operator check.
     */
    private void updateService(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getServiceById(token, id).enqueue(inOrder(new Callback<ServicePagerData>() {
            @Override
            public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
                if (response.body() != null) {
                    dbHelper.updateService(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServicePagerData> call, Throwable t) {

            }
        }));
    }

    private void deleteService(String id) {
        dbHelper.deleteService(id);
    }

    /**
     * Service categories share the ServiceData model and are inserted only for operator 1.
     */
    private void insertServiceCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getServiceCategoryById(token, id).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertServiceCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {

            }
        }));
    }

    private void updateServiceCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getServiceCategoryById(token, id).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
                if (response.body() != null) {
                    dbHelper.updateServiceCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {

            }
        }));
    }

    private void deleteServiceCategory(String id) {
        dbHelper.deleteServiceCategory(id);
    }

    /**
     * Tarif records pass the same operator-1 check before dbHelper.insertTarif.
     */
    private void insertTarif(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getTarifById(token, id).enqueue(inOrder(new Callback<TarifData>() {
            @Override
            public void onResponse(Call<TarifData> call, Response<TarifData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertTarif(response.body());
                }
            }

            @Override
            public void onFailure(Call<TarifData> call, Throwable t) {

            }
        }));
    }

    /**
     * Tarif categories use their own TarifCategoryData model and the same operator-1 check.
     */
    private void insertTarifCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getTarifCategoryById(token, id).enqueue(inOrder(new Callback<TarifCategoryData>() {
            @Override
            public void onResponse(Call<TarifCategoryData> call, Response<TarifCategoryData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertTarifCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<TarifCategoryData> call, Throwable t) {

            }
        }));
    }

    private void updateTarif(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getTarifById(token, id).enqueue(inOrder(new Callback<TarifData>() {
            @Override
            public void onResponse(Call<TarifData> call, Response<TarifData> response) {
                if (response.body() != null) {
                    dbHelper.updateTarif(response.body());
                }
            }

            @Override
            public void onFailure(Call<TarifData> call, Throwable t) {

            }
        }));
    }

    private void updateTarifCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getTarifCategoryById(token, id).enqueue(inOrder(new Callback<TarifCategoryData>() {
            @Override
            public void onResponse(Call<TarifCategoryData> call, Response<TarifCategoryData> response) {
                if (response.body() != null) {
                    dbHelper.updateTarifCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<TarifCategoryData> call, Throwable t) {

            }
        }));
    }

    /**
     * The tarif and tarif category deletes pass the id as a string. The SMS, daqiqa, stock, adds,
     * SMS category, daqiqa category and FAQ deletes pass Integer.valueOf(id) instead.
     */
    private void deleteTarif(String id) {
        dbHelper.deleteTarif(id);
    }

    private void deleteTarifCategory(String id) {
        dbHelper.deleteTarifCategory(id);
    }

    /**
     * USSD records are inserted only for operator 1.
     */
    private void insertUssd(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getUssdById(token, id).enqueue(inOrder(new Callback<UssdData>() {
            @Override
            public void onResponse(Call<UssdData> call, Response<UssdData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertUssd(response.body());
                }
            }

            @Override
            public void onFailure(Call<UssdData> call, Throwable t) {

            }
        }));
    }

    private void updateUssd(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getUssdById(token, id).enqueue(inOrder(new Callback<UssdData>() {
            @Override
            public void onResponse(Call<UssdData> call, Response<UssdData> response) {
                if (response.body() != null) {
                    dbHelper.updateUssd(response.body());
                }
            }

            @Override
            public void onFailure(Call<UssdData> call, Throwable t) {

            }
        }));
    }

    private void deleteUssd(String id) {
        dbHelper.deleteUssd(id);
    }

    /**
     * The SMS endpoint takes the id as an Integer. Integer.valueOf needs a numeric string and
     * throws NumberFormatException otherwise, before anything is queued.
     */
    private void insertSms(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getSmsById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServicePagerData>() {
            @Override
            public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertSms(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServicePagerData> call, Throwable t) {

            }
        }));
    }

    /**
     * SMS records share the ServicePagerData model with services and daqiqa records.
     */
    private void updateSms(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getSmsById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServicePagerData>() {
            @Override
            public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
                if (response.body() != null) {
                    dbHelper.updateSms(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServicePagerData> call, Throwable t) {

            }
        }));
    }

    /**
     * The id is parsed to an Integer for the DB helper, as in the other SMS and daqiqa handlers.
     */
    private void deleteSms(String id) {
        dbHelper.deleteSms(Integer.valueOf(id));
    }

    /**
     * Daqiqa records use an Integer id and the ServicePagerData model, with the operator-1 check
     * on insert.
     */
    private void insertDaqiqa(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getDaqiqaById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServicePagerData>() {
            @Override
            public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertDaqiqa(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServicePagerData> call, Throwable t) {

            }
        }));
    }

    private void updateDaqiqa(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getDaqiqaById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServicePagerData>() {
            @Override
            public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {
                if (response.body() != null) {
                    dbHelper.updateDaqiqa(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServicePagerData> call, Throwable t) {

            }
        }));
    }

    private void deleteDaqiqa(String id) {
        dbHelper.deleteDaqiqa(Integer.valueOf(id));
    }

    /**
     * Handles aksiya inserts; stock records pass the same operator-1 check.
     */
    private void insertStock(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getStockById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<StockData>() {
            @Override
            public void onResponse(Call<StockData> call, Response<StockData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertStock(response.body());
                }
            }

            @Override
            public void onFailure(Call<StockData> call, Throwable t) {

            }
        }));
    }

    private void updateStock(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getStockById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<StockData>() {
            @Override
            public void onResponse(Call<StockData> call, Response<StockData> response) {
                if (response.body() != null) {
                    dbHelper.updateStock(response.body());
                }
            }

            @Override
            public void onFailure(Call<StockData> call, Throwable t) {

            }
        }));
    }

    private void deleteStock(String id) {
        dbHelper.deleteStock(Integer.valueOf(id));
    }

    /**
     * Records for the adds table are Banner models, stored only for operator 1.
     */
    private void insertAdds(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getAddsById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<Banner>() {
            @Override
            public void onResponse(Call<Banner> call, Response<Banner> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertAdds(response.body());
                }
            }

            @Override
            public void onFailure(Call<Banner> call, Throwable t) {

            }
        }));
    }

    private void updateAdds(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getAddsById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<Banner>() {
            @Override
            public void onResponse(Call<Banner> call, Response<Banner> response) {
                if (response.body() != null) {
                    dbHelper.updateAdds(response.body());
                }
            }

            @Override
            public void onFailure(Call<Banner> call, Throwable t) {

            }
        }));
    }

    private void deleteAdds(String id) {
        dbHelper.deleteAdds(Integer.valueOf(id));
    }

    /**
     * SMS categories are fetched by Integer id as ServiceData and are inserted only for operator
     * 1.
     */
    private void insertSmsCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getSmsCategoryById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertSmsCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {

            }
        }));
    }

    private void updateSmsCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getSmsCategoryById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
                if (response.body() != null) {
                    dbHelper.updateSmsCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {

            }
        }));
    }

    private void deleteSmsCategory(String id) {
        dbHelper.deleteSmsCategory(Integer.valueOf(id));
    }

    /**
     * Daqiqa categories follow the same path as SMS categories through their own endpoint and DB
     * calls.
     */
    private void insertDaqiqaCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getDaqiqaCategoryById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
                if (response.body() != null) {
                    if (response.body().getOperator() == 1)
                        dbHelper.insertDaqiqaCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {

            }
        }));
    }

    private void updateDaqiqaCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getDaqiqaCategoryById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {
                if (response.body() != null) {
                    dbHelper.updateDaqiqaCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {

            }
        }));
    }

    private void deleteDaqiqaCategory(String id) {
        dbHelper.deleteDaqiqaCategory(Integer.valueOf(id));
    }

    /**
     * FAQ inserts are the only inserts stored without an operator check; any non-null body is
     * written.
     */
    private void insertFAQ(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getFaqById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<FaqData>() {
            @Override
            public void onResponse(Call<FaqData> call, Response<FaqData> response) {
                if (response.body() != null) {
                    dbHelper.insertFAQ(response.body());
                }
            }

            @Override
            public void onFailure(Call<FaqData> call, Throwable t) {

            }
        }));
    }

    /**
     * The FAQ update also writes any non-null body, using the same endpoint as insertFAQ.
     */
    private void updateFAQ(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getFaqById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<FaqData>() {
            @Override
            public void onResponse(Call<FaqData> call, Response<FaqData> response) {
                if (response.body() != null) {
                    dbHelper.updateFAQ(response.body());
                }
            }

            @Override
            public void onFailure(Call<FaqData> call, Throwable t) {

            }
        }));
    }

    /**
     * The FAQ id is parsed to an Integer, like the other deletes for tables reached through
     * Integer-id endpoints.
     */
    private void deleteFAQ(String id) {
        dbHelper.deleteFAQ(Integer.valueOf(id));
    }

}
