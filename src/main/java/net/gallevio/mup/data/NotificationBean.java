/*
 * Same shape as BridgeBean: an event name in _meetu_pro_event_ and a payload of type T, with plain
 * getters and setters.
 */
package net.gallevio.mup.data;

public class NotificationBean<T> {
    String _meetu_pro_event_;
    T event;

    public String get_meetu_pro_event_() {
        return _meetu_pro_event_;
    }

    public void set_meetu_pro_event_(String _meetu_pro_event_) {
        this._meetu_pro_event_ = _meetu_pro_event_;
    }

    public T getEvent() {
        return event;
    }

    public void setEvent(T event) {
        this.event = event;
    }
}
