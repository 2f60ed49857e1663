// Stand-in for Google+'s PersonBuffer: the people a load returned.
package com.google.android.gms.plus.model.people;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Only iteration is offered here, not the real buffer's get and getCount.
 */
public final class PersonBuffer implements Iterable<Person> {

    private final List<Person> mPeople;

    public PersonBuffer(List<Person> people) {
        mPeople = new ArrayList<Person>(people);
    }

    @Override
    public Iterator<Person> iterator() {
        return mPeople.iterator();
    }

    public void close() {
        mPeople.clear();
    }
}
