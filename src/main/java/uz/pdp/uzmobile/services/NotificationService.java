/*
 * Keeps the app's local database in step with the server whenever a push message arrives. Each
 * message starts a sync. The sync asks the server for the change records that come after the
 * locally stored database version, then replays them in list order against local tables. Inserts
 * and updates fetch the full row from the API before writing it. Deletes act on the local table
 * directly. The shared cursor (notificationList, nextChange) and the waiting flag let each
 * asynchronous fetch callback resume the loop, so only one record is in flight at a time. After
 * the last record, the server's current version is fetched and stored, and an inserted news item
 * also posts a system notification.
 */
package uz.pdp.uzmobile.services;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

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
 * All state lives on the service instance. The fetch methods read context, apiInterface and
 * dbHelper, which onMessageReceived sets, so none of them may run before a message has been
 * handled.
 */
public class NotificationService extends FirebaseMessagingService {

    /**
     * Display name of the CHANNEL_ID channel, registered by postNotification on API 26 and above.
     */
    static CharSequence name = "Uzmobile";
    /**
     * Set to this service on every message. It is the Context used for preferences, the
     * notification manager and the PendingIntent.
     */
    Context context;
    /**
     * Rebuilt on every message. Every per-record fetch and the version request go through this
     * proxy.
     */
    private ApiInterface apiInterface;
    DBHelper dbHelper;
    /**
     * Change records from the last non-null getNotifications response. applyChanges walks it by
     * index, and a new response replaces it and resets nextChange to 0.
     */
    private List<Notification> notificationList;
    /**
     * Cursor into notificationList, ranging from 0 to its size. It points at the record to apply
     * next, never at the one whose fetch is still pending.
     */
    private int nextChange;
    /**
     * Set by inOrder when the current record has started a fetch. applyChanges checks it right
     * after dispatch to decide whether to stop and let the callback continue the loop.
     */
    private boolean waiting;
    /**
     * Used both for the channel and for the builder on API 26 and above. The two must match,
     * because the system does not show a notification whose channel is not registered.
     */
    private String CHANNEL_ID = "all";
    /**
     * Fixed id for every news notification. Posting a second one replaces the first: two news
     * inserts in one sync leave only the second on screen.
     */
    private int AVERTISEMENT_NOTIFICATION_ID = 504;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        // Lets the base messaging service do its own handling before the sync starts.
        super.onMessageReceived(remoteMessage);
        // The payload is only logged. Nothing in it chooses what gets synced, because the message
        // serves purely as a trigger.
        Log.d("TTT","message: " + remoteMessage.getData());

        // These three fields are reassigned on every message, so a later message swaps them for
        // objects the running callbacks then share.
        context = this;
        apiInterface = ApiClient.getRetrofitInstance().create(ApiInterface.class);
        dbHelper = DBHelper.getDatabase();

        // Starts the sync. Everything after this point is asynchronous, so onMessageReceived
        // returns before any record is applied.
        checkNotification();
    }

    private void checkNotification() {

        // The stored version tells the server which changes this device already holds. A version
        // row must already exist, because the result is dereferenced at once.
        Integer version = dbHelper.selectDatabaseVersion().getVersion();
        String token = SharePreference.getInstance(this).getToken();
        // enqueue returns immediately. Retrofit delivers the callback on the Android main thread,
        // so applyChanges and the database writes it triggers run there.
        apiInterface.getNotifications(version, token).enqueue(new Callback<NotificationList>() {
            @Override
            public void onResponse(Call<NotificationList> call, Response<NotificationList> response) {
                // A null body covers error statuses and empty replies. In that case nothing is
                // applied and the version stays, so the next message asks for the same range
                // again.
                if (response.body() != null) {
                    notificationList = response.body().getList();
                    // Restarts the cursor for the fresh list. Any records left from an earlier,
                    // unfinished list are dropped.
                    nextChange = 0;
                    // Runs synchronously up to the first record that needs a fetch, then returns
                    // while that fetch is pending.
                    applyChanges();
                }
            }

            // Network failures are dropped silently. The stored version is untouched, so the next
            // push retries from the same point.
            @Override
            public void onFailure(Call<NotificationList> call, Throwable t) {
            }
        });
    }

    /**
     * Applies the records one at a time, in list order, from nextChange on. An insert or update
     * waits for its fetch, and inOrder() goes on from its callback. The stored version moves only
     * once the last record is applied, so a record whose fetch failed is asked for again.
     */
    private void applyChanges() {
        // Example with the list [delete news 5, insert tarif 7, update faq 3]. Index 0 deletes
        // locally and the loop goes on. Index 1 starts a fetch, sets waiting and returns. Its
        // callback re-enters at index 2, which fetches and returns again. That last callback finds
        // nextChange equal to 3 and falls through to the version update.
        while (nextChange < notificationList.size()) {
            // The cursor is advanced before dispatch. A callback that re-enters therefore starts
            // at the following record, not at this one again.
            Notification notification = notificationList.get(nextChange++);
            // The flag is cleared for every record because the previous record's inOrder left it
            // true. Without this, a delete or an unknown type would wrongly end the loop.
            waiting = false;
            // The table id is turned into a String here. The handlers for aksiya, adds, sms,
            // daqiqa, their categories and faq parse it back with Integer.valueOf, so those ids
            // must be decimal.
            insertTable(notification.getType(), String.valueOf(notification.getTableId()), notification.getTableName());
            // Once a fetch is pending, this frame stops. Only that fetch's callback, through
            // inOrder, can continue the list.
            if (waiting) return;
        }
        // Reached only when the cursor passes the end in this frame. That happens at once for an
        // empty or delete-only list, or inside the callback of the last fetch.
        updateDatabaseVersion();
    }

    /**
     * Runs a fetch's callback, then the next record. A fetch that failed or brought no record ends
     * this sync; a 404 means the record is gone since the change, so there is nothing to apply.
     */
    private <T> Callback<T> inOrder(Callback<T> callback) {
        // This runs inside insertTable, before applyChanges tests the flag. The test therefore
        // sees true for any record that started a fetch.
        waiting = true;
        return new Callback<T>() {
            @Override
            public void onResponse(Call<T> call, Response<T> response) {
                // The wrapped handler writes the row first, so each record's change lands before
                // the next record is dispatched.
                callback.onResponse(call, response);
                // Example: an update for a row deleted on the server meanwhile returns 404 with no
                // body. The handler skips the write and the chain goes on. A 500 has neither a
                // body nor a 404, so the chain stops with the version unchanged.
                if (response.body() != null || response.code() == 404) applyChanges();
            }

            @Override
            public void onFailure(Call<T> call, Throwable t) {
                // There is no continuation here. The cursor stays put, and the next message
                // fetches the whole list again from the stored version, so records applied before
                // the failure are applied once more.
                callback.onFailure(call, t);
            }
        };
    }

    /**
     * Routes one change record to its handler by table name, then by type. An unknown table name
     * or type does nothing and leaves waiting false, so applyChanges moves straight on to the next
     * record.
     */
    private void insertTable(String type, String id, String tableName) {
        // Debug output of each dispatched record on standard output.
        System.out.println("push ****************************************************");
        System.out.println(type);
        System.out.println(id);
        System.out.println(tableName);
        //type => insert update delete
        switch (tableName) {
            // Each case maps insert, update and delete to that table's handlers. The type strings
            // are matched exactly, including case.
            case "aksiya":
                if (type.equals("insert")) {
                    insertStock(id);
                } else if (type.equals("update")) {
                    updateStock(id);
                } else if (type.equals("delete")) {
                    deleteStock(id);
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
            case "ussd":
                if (type.equals("insert")) {
                    insertUssd(id);
                } else if (type.equals("update")) {
                    updateUssd(id);
                } else if (type.equals("delete")) {
                    deleteUssd(id);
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
            case "daqiqaCategory":
                if (type.equals("insert")) {
                    insertDaqiqaCategory(id);
                } else if (type.equals("update")) {
                    updateDaqiqaCategory(id);
                } else if (type.equals("delete")) {
                    deleteDaqiqaCategory(id);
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
            case "sms":
                if (type.equals("insert")) {
                    insertSms(id);
                } else if (type.equals("update")) {
                    updateSms(id);
                } else if (type.equals("delete")) {
                    deleteSms(id);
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
            case "news":
                if (type.equals("insert")) {
                    insertNews(id);
                } else if (type.equals("update")) {
                    updateNews(id);
                } else if (type.equals("delete")) {
                    deleteNews(id);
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
            case "contact":
                if (type.equals("insert")) {
                    insertContact(id);
                } else if (type.equals("update")) {
                    updateContact(id);
                } else if (type.equals("delete")) {
                    deleteContact(id);
                }
                break;
            // For this table only update is handled, so insert or delete records for it are
            // skipped.
            case "operator":
                if (type.equals("update")) {
                    updateOperator(id);
                }
                break;
            // As with operator, only update records reach a handler here.
            case "menu":
                if (type.equals("update")) {
                    updateMenu(id);
                }
                break;
        }

    }

    /**
     * Asks the server for its current version rather than deriving one from the applied records.
     * This is the only path that moves the stored version forward.
     */
    private void updateDatabaseVersion() {
        String token = SharePreference.getInstance(this).getToken();
        apiInterface.getDatabaseVersion(token).enqueue(new Callback<List<DatabaseVersion>>() {
            @Override
            public void onResponse(Call<List<DatabaseVersion>> call, Response<List<DatabaseVersion>> response) {
                // The first element of the returned list is taken. A null body or an empty list
                // keeps the old version, so the same changes are requested again next time.
                if (response.body() != null && response.body().size() > 0) {
                    // Storing the version here marks every record of this list as applied.
                    dbHelper.updateDatabaseVersion(response.body().get(0));
                }
            }

            // A failure here also keeps the old version, and the next sync replays the same
            // records.
            @Override
            public void onFailure(Call<List<DatabaseVersion>> call, Throwable t) {
            }
        });
    }

    /**
     * Posts a notification, creating its channel first where the platform has channels.
     */
    private void postNotification(int id, android.app.Notification notification) {
        // Looked up through the service Context saved by onMessageReceived.
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        // Notification channels exist only from API 26. Older releases post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Runs on every post. Registering an id that already exists does not create a second
            // channel.
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, name, NotificationManager.IMPORTANCE_HIGH));
        }
        // Reusing an id replaces the notification already shown under it.
        manager.notify(id, notification);
    }

    /**
     * Builds the news notification from a localized title and description, with a tap action that
     * opens MainActivity.
     */
    private android.app.Notification getTextNotification(String title, String content) {
        // Android reads this as off and on durations in milliseconds: wait 500, vibrate 500, wait
        // 500, vibrate 500.
        long[] vibrationPattern = new long[]{500, 500, 500, 500};
        NotificationCompat.Builder builder;
        // From API 26 the builder needs the channel id. The older constructor without one is used
        // below that level.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            builder = new NotificationCompat.Builder(this, CHANNEL_ID);

        } else {
            builder = new NotificationCompat.Builder(this);

        }
        builder.setVibrate(vibrationPattern);

        builder.setDefaults(new android.app.Notification().defaults);

        // Big text shows the full description when the notification is expanded. The content text
        // set below is what the collapsed view shows.
        NotificationCompat.BigTextStyle bigTextStyle = new NotificationCompat.BigTextStyle().bigText(content);

        builder.setStyle(bigTextStyle).build();

        builder.setContentTitle(title).setContentText(content);
        builder.setSmallIcon(R.mipmap.ic_launcher).setWhen(0);

        // The boolean extra "news" tells MainActivity it was opened from this notification.
        // SharePreference.setNews records the same fact for launches from elsewhere.
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra("news", true);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK);
        // Request code 0 with FLAG_UPDATE_CURRENT means every news notification shares one
        // PendingIntent, and each new one replaces its extras.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT);
        builder.setContentIntent(pendingIntent);

        // Assigning the flags field replaces every flag the builder set. The posted notification
        // therefore carries FLAG_AUTO_CANCEL alone and is dismissed when tapped.
        android.app.Notification notification = builder.setOngoing(true).build();
        notification.flags = android.app.Notification.FLAG_AUTO_CANCEL;

        return notification;
    }

    /**
     * An insert writes the row only when its operator is 1. A row for another operator is skipped,
     * but it still has a body, so the sync continues.
     */
    private void insertContact(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getContactById(token, id).enqueue(inOrder(new Callback<ContactData>() {
            @Override
            public void onResponse(Call<ContactData> call, Response<ContactData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertContact(response.body());
                }
            }

            @Override
            public void onFailure(Call<ContactData> call, Throwable t) {
            }
        }));
    }

    /**
     * Unlike the insert, an update applies to the fetched row whatever its operator is.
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
     * A delete needs no fetch. It finishes synchronously, so applyChanges continues in the same
     * frame.
     */
    private void deleteContact(String id) {
        dbHelper.deleteContact(id);
    }

    /**
     * Menu rows arrive only as updates. The fetched item is written whenever a body comes back.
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
     * Same operator-1 filter as the other inserts, applied to network rows.
     */
    private void insertNetwork(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getNetworkById(token, id).enqueue(inOrder(new Callback<NetworkPagerData>() {
            @Override
            public void onResponse(Call<NetworkPagerData> call, Response<NetworkPagerData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertNetwork(response.body());
                }
            }

            @Override
            public void onFailure(Call<NetworkPagerData> call, Throwable t) {
            }
        }));
    }

    /**
     * Network updates carry no operator check.
     */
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

    /**
     * Removes the local network row by its string id, with no server call.
     */
    private void deleteNetwork(String id) {
        dbHelper.deleteNetwork(id);
    }

    /**
     * Network categories come back as ServiceData, the same model used by the service, sms and
     * daqiqa categories.
     */
    private void insertNetworkCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getNetworkCategoryById(token, id).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertNetworkCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {
            }
        }));
    }

    /**
     * Category update, without an operator check.
     */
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
     * Local-only delete, so the sync loop moves on at once.
     */
    private void deleteNetworkCategory(String id) {
        dbHelper.deleteNetworkCategory(id);
    }

    /**
     * The only handler with a side effect beyond the database: an accepted insert also raises the
     * news flag and posts a notification.
     */
    private void insertNews(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getNewsById(token, id).enqueue(inOrder(new Callback<NewsData>() {
            @Override
            public void onResponse(Call<NewsData> call, Response<NewsData> response) {
                if (response.body() != null) {
                    NewsData data = response.body();

                    // Here the operator is a String compared with "1", whereas the other inserts
                    // compare an int with 1.
                    if (data.getOperator().equals("1")) {
                        // The saved language picks which localized title and description the
                        // notification shows.
                        String lang = SharePreference.getInstance(context).getLang();
                        // The flag is set before the notification is posted and the row is
                        // written, all within the same callback.
                        SharePreference.getInstance(context).setNews(true);
                        // Because every news notification uses the fixed id, this replaces any
                        // earlier news notification.
                        postNotification(AVERTISEMENT_NOTIFICATION_ID, getTextNotification(data.getNameByLang(lang), data.getDescByLang(lang)));

                        dbHelper.insertNews(response.body());
                    }
                }
            }

            @Override
            public void onFailure(Call<NewsData> call, Throwable t) {
            }
        }));
    }

    /**
     * Updating a news item writes the row but posts nothing.
     */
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

    /**
     * Local delete of a news row. Any notification already shown stays until dismissed.
     */
    private void deleteNews(String id) {
        dbHelper.deleteNews(id);
    }

    /**
     * The id is not used. The operator row is fetched with the token alone.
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
     * Service inserts keep only rows whose operator is 1.
     */
    private void insertService(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getServiceById(token, id).enqueue(inOrder(new Callback<ServicePagerData>() {
            @Override
            public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertService(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServicePagerData> call, Throwable t) {
            }
        }));
    }

    /**
     * Service updates write any fetched row.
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

    /**
     * Synchronous local delete.
     */
    private void deleteService(String id) {
        dbHelper.deleteService(id);
    }

    /**
     * Same operator filter, for service categories.
     */
    private void insertServiceCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getServiceCategoryById(token, id).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertServiceCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {
            }
        }));
    }

    /**
     * Category update with no filter.
     */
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

    /**
     * Local delete, with no fetch.
     */
    private void deleteServiceCategory(String id) {
        dbHelper.deleteServiceCategory(id);
    }

    /**
     * Tariff inserts keep only operator-1 rows.
     */
    private void insertTarif(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getTarifById(token, id).enqueue(inOrder(new Callback<TarifData>() {
            @Override
            public void onResponse(Call<TarifData> call, Response<TarifData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertTarif(response.body());
                }
            }

            @Override
            public void onFailure(Call<TarifData> call, Throwable t) {
            }
        }));
    }

    /**
     * Tariff category inserts use the same operator-1 filter.
     */
    private void insertTarifCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getTarifCategoryById(token, id).enqueue(inOrder(new Callback<TarifCategoryData>() {
            @Override
            public void onResponse(Call<TarifCategoryData> call, Response<TarifCategoryData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertTarifCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<TarifCategoryData> call, Throwable t) {
            }
        }));
    }

    /**
     * Tariff update; any fetched row is written.
     */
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

    /**
     * Tariff category update, with no filter.
     */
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
     * Local tariff delete.
     */
    private void deleteTarif(String id) {
        dbHelper.deleteTarif(id);
    }

    /**
     * Local tariff category delete.
     */
    private void deleteTarifCategory(String id) {
        dbHelper.deleteTarifCategory(id);
    }

    /**
     * USSD inserts keep only operator-1 rows.
     */
    private void insertUssd(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getUssdById(token, id).enqueue(inOrder(new Callback<UssdData>() {
            @Override
            public void onResponse(Call<UssdData> call, Response<UssdData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertUssd(response.body());
                }
            }

            @Override
            public void onFailure(Call<UssdData> call, Throwable t) {
            }
        }));
    }

    /**
     * USSD updates write any fetched row.
     */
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

    /**
     * Local USSD delete by string id.
     */
    private void deleteUssd(String id) {
        dbHelper.deleteUssd(id);
    }

    /**
     * From here on the ids are parsed with Integer.valueOf. A non-numeric id throws before any
     * fetch starts, inside applyChanges.
     */
    private void insertSms(String id) {
        String token = SharePreference.getInstance(context).getToken();
        // Sms rows are fetched as ServicePagerData, the same model the service table uses.
        apiInterface.getSmsById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServicePagerData>() {
            @Override
            public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertSms(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServicePagerData> call, Throwable t) {
            }
        }));
    }

    /**
     * Sms update, without an operator check.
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
     * Parses the id and deletes locally, with no fetch.
     */
    private void deleteSms(String id) {
        dbHelper.deleteSms(Integer.valueOf(id));
    }

    /**
     * Daqiqa inserts keep only operator-1 rows.
     */
    private void insertDaqiqa(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getDaqiqaById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServicePagerData>() {
            @Override
            public void onResponse(Call<ServicePagerData> call, Response<ServicePagerData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertDaqiqa(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServicePagerData> call, Throwable t) {
            }
        }));
    }

    /**
     * Daqiqa updates write any fetched row.
     */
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

    /**
     * Local daqiqa delete by numeric id.
     */
    private void deleteDaqiqa(String id) {
        dbHelper.deleteDaqiqa(Integer.valueOf(id));
    }

    /**
     * Stock (aksiya) inserts keep only operator-1 rows.
     */
    private void insertStock(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getStockById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<StockData>() {
            @Override
            public void onResponse(Call<StockData> call, Response<StockData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertStock(response.body());
                }
            }

            @Override
            public void onFailure(Call<StockData> call, Throwable t) {
            }
        }));
    }

    /**
     * Stock updates, without a filter.
     */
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

    /**
     * Local stock delete by numeric id.
     */
    private void deleteStock(String id) {
        dbHelper.deleteStock(Integer.valueOf(id));
    }

    /**
     * Adds rows arrive as Banner objects and are kept only when their operator is 1.
     */
    private void insertAdds(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getAddsById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<Banner>() {
            @Override
            public void onResponse(Call<Banner> call, Response<Banner> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertAdds(response.body());
                }
            }

            @Override
            public void onFailure(Call<Banner> call, Throwable t) {
            }
        }));
    }

    /**
     * Banner update, with no operator check.
     */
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

    /**
     * Local banner delete.
     */
    private void deleteAdds(String id) {
        dbHelper.deleteAdds(Integer.valueOf(id));
    }

    /**
     * Sms category inserts keep only operator-1 rows.
     */
    private void insertSmsCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getSmsCategoryById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertSmsCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {
            }
        }));
    }

    /**
     * Sms category updates write any fetched row.
     */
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

    /**
     * Local sms category delete.
     */
    private void deleteSmsCategory(String id) {
        dbHelper.deleteSmsCategory(Integer.valueOf(id));
    }

    /**
     * Daqiqa category inserts keep only operator-1 rows.
     */
    private void insertDaqiqaCategory(String id) {
        String token = SharePreference.getInstance(context).getToken();
        apiInterface.getDaqiqaCategoryById(token, Integer.valueOf(id)).enqueue(inOrder(new Callback<ServiceData>() {
            @Override
            public void onResponse(Call<ServiceData> call, Response<ServiceData> response) {

                if (response.body() != null && response.body().getOperator() == 1) {
                    dbHelper.insertDaqiqaCategory(response.body());
                }
            }

            @Override
            public void onFailure(Call<ServiceData> call, Throwable t) {
            }
        }));
    }

    /**
     * Daqiqa category update, with no filter.
     */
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

    /**
     * Local daqiqa category delete.
     */
    private void deleteDaqiqaCategory(String id) {
        dbHelper.deleteDaqiqaCategory(Integer.valueOf(id));
    }

    /**
     * FAQ inserts are the one insert without an operator check. Every fetched row is stored.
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
     * FAQ update; any fetched row is written.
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
     * Local FAQ delete by numeric id.
     */
    private void deleteFAQ(String id) {
        dbHelper.deleteFAQ(Integer.valueOf(id));
    }

    /**
     * The refreshed messaging token is only printed here. It is not passed to ApiClient or
     * SharePreference.
     */
    @Override
    public void onNewToken(String token) {
        super.onNewToken(token);
        System.out.println(token);
    }

    /**
     * Firebase calls this when pending messages were dropped. No sync runs here; the next message
     * that arrives covers the gap, because each sync starts from the stored version.
     */
    @Override
    public void onDeletedMessages() {
        super.onDeletedMessages();

        System.out.println("ondeletemessage");
    }
}
