package app.city.ui;

public final class OwnerCallback implements q4.a_2.b_2 {
    public final CityMapFragment owner;
    public final q4.a_2 callbacks;

    public OwnerCallback(CityMapFragment owner, q4.a_2 callbacks) {
        this.owner = owner;
        this.callbacks = callbacks;
    }
}
