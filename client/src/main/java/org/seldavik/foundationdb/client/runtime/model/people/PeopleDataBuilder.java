/*
 * Builds and copies PeopleData values with a fluent, mutable builder, and enforces that personID,
 * fname, lname, type and email are non-null whenever a PeopleData is produced. A caller either
 * starts empty with builder(), seeds the builder from an existing value with builder(from), or
 * wraps a value with from(record) to get With, whose default methods return a new PeopleData with
 * one field replaced or a builder seeded from it. Builder setters mutate shared fields and return
 * this, and build() reads them all at the end, so setters may be called in any order before it.
 * stream(record) exposes the same nineteen fields as name/value entries.
 */
package org.seldavik.foundationdb.client.runtime.model.people;

import java.util.AbstractMap;
import java.util.Date;
import java.util.Map;
import java.util.Objects;
import java.util.function.Consumer;
import java.util.stream.Stream;

public class PeopleDataBuilder {

	/**
	 * Each field holds one PeopleData component. On a builder from builder(), the reference fields
	 * are null and the three booleans are false until a setter runs.
	 */
	private String personID;
	private String fname;
	private String lname;
	private String type;
	private boolean member;
	private String email;
	private String phone;
	private String fax;
	private String mobile;
	private String comments;
	private String provisioning;
	private boolean unixAcctCreated;
	private boolean issuesPending;
	private String memberPassword;
	private Date memberSince;
	private String latitude;
	private String longitude;
	private String blog;
	private String scrmGuid;

	/**
	 * Leaves every field at its default, so build() throws NullPointerException until personID,
	 * fname, lname, type and email have all been set.
	 */
	private PeopleDataBuilder() {

	}

	/**
	 * Copies all nineteen values without any null checks. It serves builder(from) and With.with(),
	 * so a seeded builder can hold a missing required value, and the check is deferred to build().
	 */
	private PeopleDataBuilder(String personID, String fname, String lname, String type, boolean member, String email, String phone, String fax, String mobile, String comments, String provisioning, boolean unixAcctCreated, boolean issuesPending, String memberPassword, Date memberSince, String latitude, String longitude, String blog, String scrmGuid) {
		this.personID = personID;
		this.fname = fname;
		this.lname = lname;
		this.type = type;
		this.member = member;
		this.email = email;
		this.phone = phone;
		this.fax = fax;
		this.mobile = mobile;
		this.comments = comments;
		this.provisioning = provisioning;
		this.unixAcctCreated = unixAcctCreated;
		this.issuesPending = issuesPending;
		this.memberPassword = memberPassword;
		this.memberSince = memberSince;
		this.latitude = latitude;
		this.longitude = longitude;
		this.blog = blog;
		this.scrmGuid = scrmGuid;
	}

	/**
	 * Static factory named like the type. It checks the same five required arguments as build(),
	 * in the same order, so with both personID and email null the message reads "personID is
	 * required". The fourteen other arguments, including the three booleans, pass through
	 * unchecked.
	 */
	public static PeopleData PeopleData(String personID, String fname, String lname, String type, boolean member, String email, String phone, String fax, String mobile, String comments, String provisioning, boolean unixAcctCreated, boolean issuesPending, String memberPassword, Date memberSince, String latitude, String longitude, String blog, String scrmGuid) {
		Objects.requireNonNull(personID, "personID is required");
		Objects.requireNonNull(fname, "fname is required");
		Objects.requireNonNull(lname, "lname is required");
		Objects.requireNonNull(type, "type is required");
		Objects.requireNonNull(email, "email is required");

		return new PeopleData(personID, fname, lname, type, member, email, phone, fax, mobile, comments, provisioning, unixAcctCreated, issuesPending, memberPassword, memberSince, latitude, longitude, blog, scrmGuid);
	}

	/**
	 * Returns a new, empty builder each time, so two callers never share mutable state through
	 * this method.
	 */
	public static PeopleDataBuilder builder() {
		return new PeopleDataBuilder();
	}

	/**
	 * Seeds a new builder with every field of from, so only the setters a caller then invokes
	 * change anything. A null from fails with NullPointerException at the first accessor call.
	 */
	public static PeopleDataBuilder builder(final PeopleData from) {
		return new PeopleDataBuilder(from.personID(), from.fname(), from.lname(), from.type(), from.member(), from.email(), from.phone(), from.fax(), from.mobile(), from.comments(), from.provisioning(), from.unixAcctCreated(), from.issuesPending(), from.memberPassword(), from.memberSince(), from.latitude(), from.longitude(), from.blog(), from.scrmGuid());
	}

	/**
	 * Returns a With view over record that reads each value from it on demand. No copy is taken at
	 * this point.
	 */
	public static With from(final PeopleData from) {
		return new _FromWith(from);
	}

	/**
	 * Emits nineteen entries in field-declaration order, keyed by the field name. Boolean fields
	 * appear as boxed Boolean values, and optional fields that are null keep a null value inside
	 * their entry. The entries are raw SimpleImmutableEntry instances, and the stream element type
	 * Map.Entry<String, Object> holds for them only because every key is a String literal.
	 */
	public static Stream<Map.Entry<String, Object>> stream(final PeopleData record) {
		return Stream.of(new AbstractMap.SimpleImmutableEntry("personID", record.personID()), new AbstractMap.SimpleImmutableEntry("fname", record.fname()), new AbstractMap.SimpleImmutableEntry("lname", record.lname()), new AbstractMap.SimpleImmutableEntry("type", record.type()), new AbstractMap.SimpleImmutableEntry("member", record.member()), new AbstractMap.SimpleImmutableEntry("email", record.email()), new AbstractMap.SimpleImmutableEntry("phone", record.phone()), new AbstractMap.SimpleImmutableEntry("fax", record.fax()), new AbstractMap.SimpleImmutableEntry("mobile", record.mobile()), new AbstractMap.SimpleImmutableEntry("comments", record.comments()), new AbstractMap.SimpleImmutableEntry("provisioning", record.provisioning()), new AbstractMap.SimpleImmutableEntry("unixAcctCreated", record.unixAcctCreated()), new AbstractMap.SimpleImmutableEntry("issuesPending", record.issuesPending()), new AbstractMap.SimpleImmutableEntry("memberPassword", record.memberPassword()), new AbstractMap.SimpleImmutableEntry("memberSince", record.memberSince()), new AbstractMap.SimpleImmutableEntry("latitude", record.latitude()), new AbstractMap.SimpleImmutableEntry("longitude", record.longitude()), new AbstractMap.SimpleImmutableEntry("blog", record.blog()), new AbstractMap.SimpleImmutableEntry("scrmGuid", record.scrmGuid()));
	}

	/**
	 * Validates before constructing, so a missing required field surfaces here rather than at the
	 * setter. Calling build() again after more setters yields a separate PeopleData that reflects
	 * the builder's current state.
	 */
	public PeopleData build() {
		Objects.requireNonNull(personID, "personID is required");
		Objects.requireNonNull(fname, "fname is required");
		Objects.requireNonNull(lname, "lname is required");
		Objects.requireNonNull(type, "type is required");
		Objects.requireNonNull(email, "email is required");
		return new PeopleData(personID, fname, lname, type, member, email, phone, fax, mobile, comments, provisioning, unixAcctCreated, issuesPending, memberPassword, memberSince, latitude, longitude, blog, scrmGuid);
	}

	/**
	 * Prints every field, including nulls, in declaration order using the builder's current
	 * values.
	 */
	@Override
	public String toString() {
		return "PeopleDataBuilder[" + "personID=" + personID + ", " + "fname=" + fname + ", " + "lname=" + lname + ", " + "type=" + type + ", " + "member=" + member + ", " + "email=" + email + ", " + "phone=" + phone + ", " + "fax=" + fax + ", " + "mobile=" + mobile + ", " + "comments=" + comments + ", " + "provisioning=" + provisioning + ", " + "unixAcctCreated=" + unixAcctCreated + ", " + "issuesPending=" + issuesPending + ", " + "memberPassword=" + memberPassword + ", " + "memberSince=" + memberSince + ", " + "latitude=" + latitude + ", " + "longitude=" + longitude + ", " + "blog=" + blog + ", " + "scrmGuid=" + scrmGuid + "]";
	}

	/**
	 * Hashes all nineteen fields, so the result changes whenever a setter alters a field.
	 */
	@Override
	public int hashCode() {
		return Objects.hash(personID, fname, lname, type, member, email, phone, fax, mobile, comments, provisioning, unixAcctCreated, issuesPending, memberPassword, memberSince, latitude, longitude, blog, scrmGuid);
	}

	/**
	 * Compares builders field by field, with == for the booleans and Objects.equals for the rest.
	 * Two builders holding the same values are therefore equal even when they are distinct
	 * objects.
	 */
	@Override
	public boolean equals(final Object o) {
		return this == o || (o instanceof PeopleDataBuilder r && ((Objects.equals(personID, r.personID)) && (Objects.equals(fname, r.fname)) && (Objects.equals(lname, r.lname)) && (Objects.equals(type, r.type)) && (member == r.member) && (Objects.equals(email, r.email)) && (Objects.equals(phone, r.phone)) && (Objects.equals(fax, r.fax)) && (Objects.equals(mobile, r.mobile)) && (Objects.equals(comments, r.comments)) && (Objects.equals(provisioning, r.provisioning)) && (unixAcctCreated == r.unixAcctCreated) && (issuesPending == r.issuesPending) && (Objects.equals(memberPassword, r.memberPassword)) && (Objects.equals(memberSince, r.memberSince)) && (Objects.equals(latitude, r.latitude)) && (Objects.equals(longitude, r.longitude)) && (Objects.equals(blog, r.blog)) && (Objects.equals(scrmGuid, r.scrmGuid))));
	}

	/**
	 * Setter for a required field. It accepts null without complaint, and the check happens only
	 * in build().
	 */
	public PeopleDataBuilder personID(final String personID) {
		this.personID = personID;
		return this;
	}

	/**
	 * Returns the current value, which may still be null on a builder from builder().
	 */
	public String personID() {
		return personID;
	}

	public PeopleDataBuilder fname(final String fname) {
		this.fname = fname;
		return this;
	}

	public String fname() {
		return fname;
	}

	public PeopleDataBuilder lname(final String lname) {
		this.lname = lname;
		return this;
	}

	public String lname() {
		return lname;
	}

	public PeopleDataBuilder type(final String type) {
		this.type = type;
		return this;
	}

	public String type() {
		return type;
	}

	/**
	 * Primitive flag. A builder from builder() keeps false here unless this setter is called.
	 */
	public PeopleDataBuilder member(final boolean member) {
		this.member = member;
		return this;
	}

	public boolean member() {
		return member;
	}

	/**
	 * Required like personID. A null stored here is reported only when build() runs.
	 */
	public PeopleDataBuilder email(final String email) {
		this.email = email;
		return this;
	}

	public String email() {
		return email;
	}

	/**
	 * Optional field. Null is accepted and also passes build().
	 */
	public PeopleDataBuilder phone(final String phone) {
		this.phone = phone;
		return this;
	}

	public String phone() {
		return phone;
	}

	public PeopleDataBuilder fax(final String fax) {
		this.fax = fax;
		return this;
	}

	public String fax() {
		return fax;
	}

	public PeopleDataBuilder mobile(final String mobile) {
		this.mobile = mobile;
		return this;
	}

	public String mobile() {
		return mobile;
	}

	public PeopleDataBuilder comments(final String comments) {
		this.comments = comments;
		return this;
	}

	public String comments() {
		return comments;
	}

	public PeopleDataBuilder provisioning(final String provisioning) {
		this.provisioning = provisioning;
		return this;
	}

	public String provisioning() {
		return provisioning;
	}

	public PeopleDataBuilder unixAcctCreated(final boolean unixAcctCreated) {
		this.unixAcctCreated = unixAcctCreated;
		return this;
	}

	public boolean unixAcctCreated() {
		return unixAcctCreated;
	}

	public PeopleDataBuilder issuesPending(final boolean issuesPending) {
		this.issuesPending = issuesPending;
		return this;
	}

	public boolean issuesPending() {
		return issuesPending;
	}

	/**
	 * Stores the given string as is. build() does not require it.
	 */
	public PeopleDataBuilder memberPassword(final String memberPassword) {
		this.memberPassword = memberPassword;
		return this;
	}

	public String memberPassword() {
		return memberPassword;
	}

	/**
	 * Stores the Date reference it receives, so later mutation of that Date object is visible
	 * through this builder.
	 */
	public PeopleDataBuilder memberSince(final Date memberSince) {
		this.memberSince = memberSince;
		return this;
	}

	public Date memberSince() {
		return memberSince;
	}

	public PeopleDataBuilder latitude(final String latitude) {
		this.latitude = latitude;
		return this;
	}

	public String latitude() {
		return latitude;
	}

	public PeopleDataBuilder longitude(final String longitude) {
		this.longitude = longitude;
		return this;
	}

	public String longitude() {
		return longitude;
	}

	public PeopleDataBuilder blog(final String blog) {
		this.blog = blog;
		return this;
	}

	public String blog() {
		return blog;
	}

	public PeopleDataBuilder scrmGuid(final String scrmGuid) {
		this.scrmGuid = scrmGuid;
		return this;
	}

	public String scrmGuid() {
		return scrmGuid;
	}

	/**
	 * Read-only view of PeopleData's components. Every default method derives its result from
	 * these accessors, so any implementation, not only _FromWith, gains the with-methods.
	 */
	public static interface With {

		public String personID();

		public String fname();

		public String lname();

		public String type();

		public boolean member();

		public String email();

		public String phone();

		public String fax();

		public String mobile();

		public String comments();

		public String provisioning();

		public boolean unixAcctCreated();

		public boolean issuesPending();

		public String memberPassword();

		public Date memberSince();

		public String latitude();

		public String longitude();

		public String blog();

		public String scrmGuid();

		/**
		 * Creates a fresh builder seeded from this view's current values. Changes to that builder
		 * never affect the view.
		 */
		public default PeopleDataBuilder with() {
			return new PeopleDataBuilder(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		/**
		 * Seeds a builder, lets consumer apply any number of setters, then validates through
		 * build(). A null consumer fails with NullPointerException at accept, before anything is
		 * built.
		 */
		public default PeopleData with(final Consumer<PeopleDataBuilder> consumer) {
			final PeopleDataBuilder builder = with();
			consumer.accept(builder);
			return builder.build();
		}

		/**
		 * Replaces one required field and rechecks only that argument. The other required values
		 * are taken from the view unchecked. For example, withPersonID(null) throws, while
		 * withPersonID("p2") returns a copy differing only in personID.
		 */
		public default PeopleData withPersonID(final String personID) {
			Objects.requireNonNull(personID, "personID is required");
			return new PeopleData(personID, fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withFname(final String fname) {
			Objects.requireNonNull(fname, "fname is required");
			return new PeopleData(personID(), fname, lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withLname(final String lname) {
			Objects.requireNonNull(lname, "lname is required");
			return new PeopleData(personID(), fname(), lname, type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withType(final String type) {
			Objects.requireNonNull(type, "type is required");
			return new PeopleData(personID(), fname(), lname(), type, member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		/**
		 * Booleans cannot be null, so there is no check before constructing the copy.
		 */
		public default PeopleData withMember(final boolean member) {
			return new PeopleData(personID(), fname(), lname(), type(), member, email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withEmail(final String email) {
			Objects.requireNonNull(email, "email is required");
			return new PeopleData(personID(), fname(), lname(), type(), member(), email, phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		/**
		 * Optional field. Passing null yields a copy whose phone is null, with no validation.
		 */
		public default PeopleData withPhone(final String phone) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone, fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withFax(final String fax) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax, mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withMobile(final String mobile) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile, comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withComments(final String comments) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments, provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withProvisioning(final String provisioning) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning, unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withUnixAcctCreated(final boolean unixAcctCreated) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated, issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withIssuesPending(final boolean issuesPending) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending, memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withMemberPassword(final String memberPassword) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword, memberSince(), latitude(), longitude(), blog(), scrmGuid());
		}

		/**
		 * Passes the given Date reference straight into the new PeopleData.
		 */
		public default PeopleData withMemberSince(final Date memberSince) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince, latitude(), longitude(), blog(), scrmGuid());
		}

		public default PeopleData withLatitude(final String latitude) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude, longitude(), blog(), scrmGuid());
		}

		public default PeopleData withLongitude(final String longitude) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude, blog(), scrmGuid());
		}

		public default PeopleData withBlog(final String blog) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog, scrmGuid());
		}

		/**
		 * Last of the single-field copies. Like every with-method, it leaves the view untouched
		 * and returns a new PeopleData.
		 */
		public default PeopleData withScrmGuid(final String scrmGuid) {
			return new PeopleData(personID(), fname(), lname(), type(), member(), email(), phone(), fax(), mobile(), comments(), provisioning(), unixAcctCreated(), issuesPending(), memberPassword(), memberSince(), latitude(), longitude(), blog(), scrmGuid);
		}
	}

	/**
	 * Adapter that turns a PeopleData into a With by forwarding each accessor to the wrapped
	 * value.
	 */
	private static final class _FromWith implements With {

		/**
		 * The wrapped value. The reference is fixed for this adapter's lifetime, and every
		 * accessor reads through it on each call.
		 */
		private final PeopleData from;

		/**
		 * Stores from without a null check, so a null record fails only when an accessor or
		 * with-method is first used.
		 */
		private _FromWith(final PeopleData from) {
			this.from = from;
		}

		/**
		 * Each override below forwards to the same-named accessor of from, which keeps the With
		 * defaults consistent with the wrapped value.
		 */
		@Override
		public String personID() {
			return from.personID();
		}

		@Override
		public String fname() {
			return from.fname();
		}

		@Override
		public String lname() {
			return from.lname();
		}

		@Override
		public String type() {
			return from.type();
		}

		@Override
		public boolean member() {
			return from.member();
		}

		@Override
		public String email() {
			return from.email();
		}

		@Override
		public String phone() {
			return from.phone();
		}

		@Override
		public String fax() {
			return from.fax();
		}

		@Override
		public String mobile() {
			return from.mobile();
		}

		@Override
		public String comments() {
			return from.comments();
		}

		@Override
		public String provisioning() {
			return from.provisioning();
		}

		@Override
		public boolean unixAcctCreated() {
			return from.unixAcctCreated();
		}

		@Override
		public boolean issuesPending() {
			return from.issuesPending();
		}

		@Override
		public String memberPassword() {
			return from.memberPassword();
		}

		@Override
		public Date memberSince() {
			return from.memberSince();
		}

		@Override
		public String latitude() {
			return from.latitude();
		}

		@Override
		public String longitude() {
			return from.longitude();
		}

		@Override
		public String blog() {
			return from.blog();
		}

		@Override
		public String scrmGuid() {
			// Final forwarding accessor. It completes the nineteen that the With default methods
			// call when copying.
			return from.scrmGuid();
		}
	}
}
