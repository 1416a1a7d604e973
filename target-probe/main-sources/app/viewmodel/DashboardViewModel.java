package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.BlogListResponse;
import com.fenrero.pojo.GenericResponse;
import com.fenrero.pojo.NotificationListResponse;
import com.fenrero.pojo.OrderListResponse;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Every template starts as a LOADING Resource whose second and third arguments are null. The
 * observers' null checks only fail if a template is set to null later.
 */
public final class DashboardViewModel extends ViewModel {
    public MutableLiveData<Resource<BlogListResponse>> blogList;
    public Resource<BlogListResponse> blogListResource;
    /**
     * Field initializers run before the constructor body, so genericResult and notificationList
     * exist before any template is built.
     */
    public MutableLiveData<Resource<GenericResponse>> genericResult = new MutableLiveData<>();
    public Resource<GenericResponse> genericResource;
    public MutableLiveData<Resource<NotificationListResponse>> notificationList = new MutableLiveData<>();
    public Resource<NotificationListResponse> notificationResource;
    public MutableLiveData<Resource<OrderListResponse>> orderList;
    public Resource<OrderListResponse> orderListResource;

    public DashboardViewModel() {
        Resource.Status status = Resource.Status.LOADING;
        MutableLiveData<Resource<OrderListResponse>> orderListData = new MutableLiveData<>();
        this.orderList = orderListData;
        MutableLiveData<Resource<BlogListResponse>> blogListData = new MutableLiveData<>();
        this.blogList = blogListData;
        Resource resource = new Resource(status, null, null);
        this.blogListResource = resource;
        Resource resource2 = new Resource(status, null, null);
        this.orderListResource = resource2;
        Resource resource3 = new Resource(status, null, null);
        this.genericResource = resource3;
        Resource resource4 = new Resource(status, null, null);
        this.notificationResource = resource4;
    }
}
