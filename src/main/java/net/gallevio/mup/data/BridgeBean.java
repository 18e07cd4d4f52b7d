/*
 * Generic holder that pairs an event-name string with a typed payload, matching the two keys that
 * BridgePlugin puts into the JSON it sends.
 */
package net.gallevio.mup.data;

public class BridgeBean<T> {
    String _meetu_pro_event_;
    T event;

    public T getEvent() {
        return event;
    }

    public void setEvent(T event) {
        this.event = event;
    }

    public String get_meetu_pro_event_() {
        return _meetu_pro_event_;
    }

    public void set_meetu_pro_event_(String _meetu_pro_event_) {
        this._meetu_pro_event_ = _meetu_pro_event_;
    }


}
