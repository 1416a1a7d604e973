package app.viewmodel;

import app.network.Resource;
import com.fenrero.pojo.BlogListResponse;
import com.fenrero.pojo.GenericResponse;
import com.fenrero.pojo.NotificationListResponse;
import com.fenrero.pojo.OrderListResponse;

/**
 * Every template starts as a LOADING Resource whose second and third arguments are null. The
 * observers' null checks only fail if a template is set to null later.
 */
public final class DashboardViewModel extends j.p.x {
    public j.p.p_2<Resource<BlogListResponse>> blogList;
    public Resource<BlogListResponse> blogListResource;
    /**
     * Field initializers run before the constructor body, so genericResult and notificationList
     * exist before any template is built.
     */
    public j.p.p_2<Resource<GenericResponse>> genericResult = new j.p.p_2<>();
    public Resource<GenericResponse> genericResource;
    public j.p.p_2<Resource<NotificationListResponse>> notificationList = new j.p.p_2<>();
    public Resource<NotificationListResponse> notificationResource;
    public j.p.p_2<Resource<OrderListResponse>> orderList;
    public Resource<OrderListResponse> orderListResource;

    public DashboardViewModel() {
        Resource.Status status = Resource.Status.LOADING;
        j.p.p_2<Resource<OrderListResponse>> orderListData = new j.p.p_2<>();
        this.orderList = orderListData;
        j.p.p_2<Resource<BlogListResponse>> blogListData = new j.p.p_2<>();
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
