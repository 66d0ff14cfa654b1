// Used by ViewClickHandler: the component holding the request factory.
package app.events;

/**
 * Only carries the factory. The field is final, so using another factory needs a new component.
 */
public final class ClickComponent {
    public final RequestFactory requestFactory;

    public ClickComponent(RequestFactory requestFactory) {
        this.requestFactory = requestFactory;
    }
}
