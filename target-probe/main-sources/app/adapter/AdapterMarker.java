package app.adapter;

/**
 * Declares no members, so implementing it adds no behaviour.
 */
public interface AdapterMarker {
}
