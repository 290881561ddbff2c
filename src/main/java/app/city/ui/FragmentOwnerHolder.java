package app.city.ui;

public final class FragmentOwnerHolder implements q4.a_2.a_3 {
    public final CityMapFragment owner;

    public FragmentOwnerHolder(CityMapFragment owner) {
        this.owner = owner;
    }
}
