/*
 * Shows the read-only summary of one in-patient request after it has been submitted. onCreate
 * binds the views, builds the helpers and hands this activity to IpEndScreenImplementV2 as its
 * callback. getCurrentData then starts the loader and asks for the summary using the request id
 * and transaction id kept in SharedPref. The reply arrives in onRetrieveRecordSuccess, which stops
 * the loader and calls setData to fill the text views and give each list its own RecyclerView
 * adapter. A failed reply instead shows an alert, and the OK button sends the user back to the
 * coordinator menu.
 */
package com.dalveza.coordinator.v2.InPatient;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dalveza.coordinator.R;
import com.dalveza.coordinator.adapter.IpSummaryAttachmentAdapter;
import com.dalveza.coordinator.adapter.IpSummaryCoordMemberAdapter;
import com.dalveza.coordinator.adapter.IpSummaryDiagnosisAdapter;
import com.dalveza.coordinator.adapter.IpSummaryPhysianAdapter;
import com.dalveza.coordinator.adapter.IpSummaryProcAdapter;
import com.dalveza.coordinator.adapter.IpSummaryRemarksAdapter;
import com.dalveza.coordinator.adapter.IpSummaryRoomAdapter;
import com.dalveza.coordinator.model.IPLogsReturn;
import com.dalveza.coordinator.model.IpRequestSummary;
import com.dalveza.coordinator.model.SendInPatientRequestV2;
import com.dalveza.coordinator.navigation.coordinatorMenu.CoordinatorMenuActivity;
import com.dalveza.coordinator.utilities.AlertDialogCustom;
import com.dalveza.coordinator.utilities.AttachmentSession;
import com.dalveza.coordinator.utilities.DataBaseHandler;
import com.dalveza.coordinator.utilities.DateConverter;
import com.dalveza.coordinator.utilities.ErrorMessage;
import com.dalveza.coordinator.utilities.LoadCreator;
import com.dalveza.coordinator.utilities.SharedPref;
import com.dalveza.coordinator.utilities.services.NetworkTest;

import java.text.DecimalFormat;
import java.util.List;

/**
 * Acts both as the click listener for the two footer buttons and as the callback that
 * IpEndScreenImplementV2 reports to, so the result of the network call lands back in this class.
 */
public class IpEndScreenActivity
    extends AppCompatActivity
    implements View.OnClickListener, IpCallBackEndScreenV2 {
	@BindView( R.id.tv_toolbar_titleHeader )
	TextView                         tv_toolbar_titleHeader;
	@BindView( R.id.tv_titleHeader )
	TextView                         tv_titleHeader;
	@BindView( R.id.tv_memberCode )
	TextView                         tv_memberCode;
	@BindView( R.id.tv_memberName )
	TextView                         tv_memberName;
	@BindView( R.id.tv_memberAge )
	TextView                         tv_memberAge;
	@BindView( R.id.tv_memberGender )
	TextView                         tv_memberGender;
	@BindView( R.id.tv_memberBirthDate )
	TextView                         tv_memberBirthDate;
	@BindView( R.id.tv_memberCompany )
	TextView                         tv_memberCompany;
	@BindView( R.id.tv_memberType )
	TextView                         tv_memberType;
	@BindView( R.id.tv_memberPlanType )
	TextView                         tv_memberPlanType;
	@BindView( R.id.tv_memberStatus )
	TextView                         tv_memberStatus;
	@BindView( R.id.tv_memberCivil )
	TextView                         tv_memberCivil;
	@BindView( R.id.tv_memberValidFrom )
	TextView                         tv_memberValidFrom;
	@BindView( R.id.tv_memberValidTo )
	TextView                         tv_memberValidTo;
	@BindView( R.id.tv_memberValidityDate )
	TextView                         tv_memberValidityDate;
	@BindView( R.id.tv_memberEffectiveDate )
	TextView                         tv_memberEffectiveDate;
	@BindView( R.id.tv_memberOtherRemarks )
	TextView                         tv_memberOtherRemarks;
	@BindView( R.id.tv_hospitalName )
	TextView                         tv_hospitalName;
	@BindView( R.id.tv_hospitalAddress )
	TextView                         tv_hospitalAddress;
	@BindView( R.id.tv_hospitalDate )
	TextView                         tv_hospitalDate;
	@BindView( R.id.tv_admisionType )
	TextView                         tv_admisionType;
	@BindView( R.id.tv_admissionDetails )
	TextView                         tv_admissionDetails;
	@BindView( R.id.tv_dateTimeAdmitted )
	TextView                         tv_dateTimeAdmitted;
	@BindView( R.id.tv_dateTimeDischarge )
	TextView                         tv_dateTimeDischarge;
	@BindView( R.id.tv_footNote )
	TextView                         tv_footNote;
	@BindView( R.id.btn_ok )
	Button                           btn_ok;
	@BindView( R.id.btn_back )
	Button                           btn_back;
	@BindView( R.id.tv_instructions )
	TextView                         tv_instructions;
	Context                          context;
	/**
	 * Shared by the room and procedure adapters so amounts always have grouping and two decimals;
	 * for example 1234.5 becomes "1,234.50" and 0 becomes "0.00".
	 */
	DecimalFormat                    formatter    = new DecimalFormat("###,##0.00");
	IpSummaryDiagnosisAdapter        adapterDiagnosis;
	IpSummaryPhysianAdapter          adapterPhysician;
	IpSummaryCoordMemberAdapter      adapterCoordMember;
	IpSummaryProcAdapter             adapterProc;
	IpSummaryRoomAdapter             adapterRoom;
	IpSummaryAuditAdapter            adapterAudit;
	IpSummaryRemarksAdapter          adapterRemarks;
	IpSummaryAttachmentAdapter       adapterAttachment;
	@BindView( R.id.cv_hospitalDetails )
	CardView                         cv_hospitalDetails;
	@BindView( R.id.cv_doctorDetails )
	CardView                         cv_doctorDetails;
	@BindView( R.id.cv_procedureDetails )
	CardView                         cv_procedureDetails;
	@BindView( R.id.cv_auditDetails )
	CardView                         cv_auditDetails;
	@BindView( R.id.cv_attachmentsDetails )
	CardView                         cv_attachmentsDetails;
	@BindView( R.id.cv_dateTimeAdmissionDetails )
	CardView                         cv_dateTimeAdmissionDetails;
	@BindView( R.id.cv_diagnosisDetails )
	CardView                         cv_diagnosisDetails;
	@BindView( R.id.cv_memberDetails )
	CardView                         cv_memberDetails;
	@BindView( R.id.rv_roomDetails )
	RecyclerView                     rv_roomDetails;
	@BindView( R.id.rv_diagnosisDetails )
	RecyclerView                     rv_diagnosisDetails;
	@BindView( R.id.rv_procedureDetails )
	RecyclerView                     rv_procedureDetails;
	@BindView( R.id.rv_doctorDetails )
	RecyclerView                     rv_doctorDetails;
	@BindView( R.id.rv_coordMemberDetails )
	RecyclerView                     rv_coordMemberDetails;
	@BindView( R.id.rv_auditDetails )
	RecyclerView                     rv_auditDetails;
	@BindView( R.id.rv_remarksDetails )
	RecyclerView                     rv_remarksDetails;
	@BindView( R.id.rv_attachmentsDetails )
	RecyclerView                     rv_attachmentsDetails;
	/**
	 * One handler, passed to the room, coordinator/member and remarks adapters; the other adapters
	 * are built without it.
	 */
	DataBaseHandler                  db;
	/**
	 * Performs the summary request and reports through callBackV2; it shares the same LoadCreator,
	 * so the loader started here is stopped in the callbacks.
	 */
	IpEndScreenImplementV2           implementV2;
	IpCallBackEndScreenV2            callBackV2;
	/**
	 * Started in getCurrentData and stopped through checkIfLoading in both the success and the
	 * error callback.
	 */
	LoadCreator                      load;
	/**
	 * The member fields below are filled in setData from SharedPref, not from the server reply.
	 */
	String                           memberCode;
	String                           memberName;
	String                           memberAge;
	String                           memberGender;
	String                           memberBirthday;
	String                           memberCompany;
	String                           memberType;
	String                           memberPlanType;
	String                           memberStatus;
	String                           memberCivil;
	String                           memberValidityDate;
	String                           memberEffectiveDate;
	String                           memberOtherRemarks;
	String                           memberValidFrom;
	String                           memberValidTo;
	String                           hospitalCode;
	String                           hospitalName;
	String                           hospitalAddress;
	String                           hospitalDate;
	String                           reasonForAdmission;
	String                           admissionType;
	String                           dateTimeAdmitted;
	String                           dateTimeDischarge;
	String                           category;
	String                           coorContact;
	String                           coorEmail;
	String                           coordName;
	String                           dateFrom;
	String                           dateTo;
	String                           deviceId;
	String                           lengthOfStay;
	String                           remarks;
	String                           requestOrigin;
	String                           roomNo;
	String                           roomRate;
	String                           roomType;
	String                           searchType;
	List< SendInPatientRequestV2.DiagJson > diagCodes;
	List< SendInPatientRequestV2.ProcJson > procCodes;
	List< String >                   doctorCodes;
	AttachmentSession                attachmentSession;
	/**
	 * Passed to the attachment adapter and also used here to show the retrieval error.
	 */
	AlertDialogCustom                dialogCustom;
	
	/**
	 * The order matters: load and callBackV2 must exist before implementV2 is built with them, and
	 * the views must be bound before getCurrentData, because the callbacks write straight into
	 * them.
	 */
	@Override
	protected void onCreate( Bundle savedInstanceState ) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_ip_endscreen);
		
		context = this;
		
		Toolbar toolbar = findViewById(R.id.toolbar);
		setSupportActionBar(toolbar);
		// The toolbar was set as the action bar just above, so getSupportActionBar returns it
		// here; only its built-in title is hidden.
		getSupportActionBar().setDisplayShowTitleEnabled(false);
		
		db = new DataBaseHandler(context);
		// The activity itself implements IpCallBackEndScreenV2, so the callback handed to the
		// implementer is this instance.
		callBackV2 = this;
		attachmentSession = new AttachmentSession();
		dialogCustom = new AlertDialogCustom();
		load = new LoadCreator(context);
		
		// Fills every @BindView field and attaches the @OnClick handler; any view touched before
		// this line would still be null.
		ButterKnife.bind(this);
		
		implementV2 = new IpEndScreenImplementV2(context, load, callBackV2);
		getCurrentData();
	}
	
	/**
	 * When offline, nothing is requested; the dialog's Reconnect button calls this method again,
	 * so the user can keep retrying until NetworkTest reports a connection.
	 */
	private void getCurrentData() {
		if ( NetworkTest.isOnline(context) ) {
			load.setProperties();
			load.setMessage("Loading...");
			// The loader stays up until one of the two callbacks calls checkIfLoading.
			load.startLoad();
			
			// Both ids are read from the USER preferences, so an earlier screen must have stored
			// them there; the reply arrives asynchronously through onRetrieveRecordSuccess or
			// onRetrieveRecordError.
			implementV2.getIPSummary(SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_REQUEST_ID, context), SharedPref.getStringValue(SharedPref.USER, SharedPref.IP_TRANSACTION_ID, context));
		}
		else {
			AlertDialogCustom.showSingleButtonDialog(context, AlertDialogCustom.TITLE_NO_INTERNET, AlertDialogCustom.MESSAGE_NO_INTERNET,
			                                         "Reconnect", new AlertDialogCustom.SingleCallback() {
						@Override
						public void onPrimaryClick() {
							getCurrentData();
						}
					});
		}
	}
	
	/**
	 * Member data comes from SharedPref, while hospital, admission and list data come from
	 * returnData. Missing scalar strings from returnData become "", except the discharge time,
	 * which becomes "N/A".
	 */
	private void setData( IpRequestSummary returnData ) {
		
		memberCode = SharedPref.getStringValue(SharedPref.USER, SharedPref.ID, context);
		memberName = SharedPref.getStringValue(SharedPref.USER, SharedPref.FULL_NAME, context);
		memberAge = SharedPref.getStringValue(SharedPref.USER, SharedPref.AGE, context);
		memberGender = SharedPref.getStringValue(SharedPref.USER, SharedPref.GENDER, context);
		memberBirthday = SharedPref.getStringValue(SharedPref.USER, SharedPref.BIRTHDAY, context);
		memberCompany = SharedPref.getStringValue(SharedPref.USER, SharedPref.COMPANY_NAME, context);
		memberType = SharedPref.getStringValue(SharedPref.USER, SharedPref.TYPE, context);
		memberPlanType = SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_PLAN, context);
		memberStatus = SharedPref.getStringValue(SharedPref.USER, SharedPref.MEMBER_STATUS, context);
		memberCivil = SharedPref.getStringValue(SharedPref.USER, SharedPref.CIVIL, context);
		memberValidityDate = SharedPref.getStringValue(SharedPref.USER, SharedPref.VALID, context);
		memberEffectiveDate = SharedPref.getStringValue(SharedPref.USER, SharedPref.EFFECTIVE, context);
		// Only the remarks value is trimmed, so leading or trailing whitespace stored with it
		// never shows in the view.
		memberOtherRemarks = SharedPref.getStringValue(SharedPref.USER, SharedPref.REMARKS, context).trim();
		
		hospitalCode = "";
		
		// Because of these null checks, the display methods below receive "" rather than null for
		// these values, so their own null branches are not reached from here.
		hospitalName = ( returnData.getHospitalName() != null ) ? returnData.getHospitalName() : "";
		hospitalAddress = ( returnData.getHospitalAddress() != null ) ? returnData.getHospitalAddress() : "";
		hospitalDate = ( returnData.getDateTimeSubmitted() != null ) ? returnData.getDateTimeSubmitted() : "";
		reasonForAdmission = ( returnData.getReasonForAdmission() != null ) ? returnData.getReasonForAdmission() : "";
		admissionType = ( returnData.getAdmissionType() != null ) ? returnData.getAdmissionType() : "";
		dateTimeAdmitted = ( returnData.getDateAdmitted() != null ) ? returnData.getDateAdmitted() : "";
		// The "N/A" default is recognised in DateTimeAdmissionDetails and shown as it is, instead
		// of being passed to the date converter.
		dateTimeDischarge = ( returnData.getDateTimeDischarged() != null ) ? returnData.getDateTimeDischarged() : "N/A";
		
		// Each list method below checks its own list for null, so a missing list leaves that
		// section empty rather than stopping the rest of the screen from filling.
		UserDetails(memberCode, memberName, memberAge, memberGender, memberBirthday, memberCompany, memberType, memberPlanType,
		            memberStatus, memberCivil, memberValidityDate, memberEffectiveDate, memberOtherRemarks);
		HospitalAndAdmissionDetails(hospitalName, hospitalAddress, hospitalDate, reasonForAdmission, admissionType);
		CoordAndMemberDetails(returnData.getContactList());
		DoctorDetails(returnData.getDocList());
		DiagnosisDetails(returnData.getDiagnoses());
		ProcedureDetails(returnData.getProcList());
		RoomDetails(returnData.getRoomList());
		RemarkDetails(returnData.getRemarksLists());
		AttachmentDetails(returnData.getAttachments());
		// The room list is passed again here because whether any rooms exist decides how the
		// admission date is shown.
		DateTimeAdmissionDetails(returnData.getRoomList(), dateTimeAdmitted, dateTimeDischarge);
		HeaderFooterFunc();
	}
	
	private void AuditDetails( IPLogsReturn resultData ) {
	}
	
	/**
	 * A null list leaves the RecyclerView without an adapter, while an empty list sets an adapter
	 * with no rows. Turning nested scrolling off leaves scrolling to the enclosing scroll parent,
	 * which is the same step every list method below takes.
	 */
	private void RoomDetails( List< IpRequestSummary.RoomList > resultData ) {
		if ( resultData != null ) {
			adapterRoom = new IpSummaryRoomAdapter(context, resultData, db, formatter);
			rv_roomDetails.setLayoutManager(new LinearLayoutManager(context));
			rv_roomDetails.setAdapter(adapterRoom);
			rv_roomDetails.setNestedScrollingEnabled(false);
		}
	}
	
	/**
	 * Each null argument is shown as an empty string, so a missing preference clears the field
	 * instead of leaving stale text in it.
	 */
	private void UserDetails( String code, String name, String age, String gender, String birthday, String company,
	                          String type, String planType, String status, String civil, String validity, String effectiveDate,
	                          String remarks ) {
		tv_memberCode.setText(( code == null ) ? "" : code);
		tv_memberName.setText(( name == null ) ? "" : name);
		tv_memberAge.setText(( age == null ) ? "" : age);
		tv_memberGender.setText(( gender == null ) ? "" : gender);
		tv_memberBirthDate.setText(( birthday == null ) ? "" : birthday);
		tv_memberCompany.setText(( company == null ) ? "" : company);
		tv_memberType.setText(( type == null ) ? "" : type);
		tv_memberPlanType.setText(( planType == null ) ? "" : planType);
		tv_memberStatus.setText(( status == null ) ? "" : status);
		tv_memberCivil.setText(( civil == null ) ? "" : civil);
		tv_memberValidityDate.setText(( validity == null ) ? "" : validity);
		tv_memberEffectiveDate.setText(( effectiveDate == null ) ? "" : effectiveDate);
		tv_memberOtherRemarks.setText(( remarks == null ) ? "" : remarks);
	}
	
	/**
	 * The submitted date is the only value reformatted, through DateConverter.setIPSummaryDate.
	 * From setData it is never null, so an empty string is passed to the converter when the server
	 * sends no date.
	 */
	private void HospitalAndAdmissionDetails( String hospitalName, String hospitalAddress,
	                                          String dateSubmitted, String reason, String admissionType ) {
		tv_hospitalName.setText(( hospitalName == null ) ? "" : hospitalName);
		tv_hospitalAddress.setText(( hospitalAddress == null ) ? "" : hospitalAddress);
		tv_hospitalDate.setText(( dateSubmitted != null ) ? DateConverter.setIPSummaryDate(dateSubmitted) : "");
		tv_admissionDetails.setText(( reason == null ) ? "" : reason);
		tv_admisionType.setText(( admissionType == null ) ? "" : admissionType);
	}
	
	/**
	 * Uses the shared database handler along with the contact list; the layout manager is set
	 * before the adapter so rows can be laid out as soon as they are bound.
	 */
	private void CoordAndMemberDetails( List< IpRequestSummary.ContactList > resultData ) {
		if ( resultData != null ) {
			adapterCoordMember = new IpSummaryCoordMemberAdapter(context, resultData, db);
			rv_coordMemberDetails.setLayoutManager(new LinearLayoutManager(context));
			rv_coordMemberDetails.setAdapter(adapterCoordMember);
			rv_coordMemberDetails.setNestedScrollingEnabled(false);
		}
	}
	
	/**
	 * The physician adapter takes only the context and the list, with no formatter or database
	 * handler.
	 */
	private void DoctorDetails( List< IpRequestSummary.PhysicianList > resultData ) {
		if ( resultData != null ) {
			adapterPhysician = new IpSummaryPhysianAdapter(context, resultData);
			rv_doctorDetails.setLayoutManager(new LinearLayoutManager(context));
			rv_doctorDetails.setAdapter(adapterPhysician);
			rv_doctorDetails.setNestedScrollingEnabled(false);
		}
	}
	
	/**
	 * Same null-only guard as the other lists, so an empty diagnosis list still installs an
	 * adapter that shows no rows.
	 */
	private void DiagnosisDetails( List< IpRequestSummary.DiagnosisList > resultData ) {
		if ( resultData != null ) {
			adapterDiagnosis = new IpSummaryDiagnosisAdapter(context, resultData);
			rv_diagnosisDetails.setLayoutManager(new LinearLayoutManager(context));
			rv_diagnosisDetails.setAdapter(adapterDiagnosis);
			rv_diagnosisDetails.setNestedScrollingEnabled(false);
		}
	}
	
	/**
	 * Procedure rows get the shared formatter, so their amounts use the same "###,##0.00" pattern
	 * as the room rows.
	 */
	private void ProcedureDetails( List< IpRequestSummary.ProcList > resultData ) {
		if ( resultData != null ) {
			adapterProc = new IpSummaryProcAdapter(context, resultData, formatter);
			rv_procedureDetails.setLayoutManager(new LinearLayoutManager(context));
			rv_procedureDetails.setAdapter(adapterProc);
			rv_procedureDetails.setNestedScrollingEnabled(false);
		}
	}
	
	/**
	 * Remarks rows get the database handler, like the room and coordinator/member rows.
	 */
	private void RemarkDetails( List< IpRequestSummary.RemarksList > resultData ) {
		if ( resultData != null ) {
			adapterRemarks = new IpSummaryRemarksAdapter(context, resultData, db);
			rv_remarksDetails.setLayoutManager(new LinearLayoutManager(context));
			rv_remarksDetails.setAdapter(adapterRemarks);
			rv_remarksDetails.setNestedScrollingEnabled(false);
		}
	}
	
	/**
	 * Attachment rows get dialogCustom, so that adapter can show its own dialogs through the
	 * activity's AlertDialogCustom instance.
	 */
	private void AttachmentDetails( List< IpRequestSummary.AttachmentList > resultData ) {
		if ( resultData != null ) {
			adapterAttachment = new IpSummaryAttachmentAdapter(context, resultData, dialogCustom);
			rv_attachmentsDetails.setLayoutManager(new LinearLayoutManager(context));
			rv_attachmentsDetails.setAdapter(adapterAttachment);
			rv_attachmentsDetails.setNestedScrollingEnabled(false);
		}
	}
	
	/**
	 * Admission case trace: admit null shows ""; admit set with a non-empty room list shows the
	 * converted date; admit set with a null or empty room list shows "N/A". From setData, a
	 * missing admission date arrives as "", so with rooms present "" is what is converted.
	 */
	private void DateTimeAdmissionDetails( List< IpRequestSummary.RoomList > resultData, String admit, String discharge ) {
		// Admission date is shown only when at least one room is listed
		tv_dateTimeAdmitted.setText(( admit != null ) ? ( ( resultData != null && !resultData.isEmpty() ) ?
		                                                  DateConverter.setIPSummaryDate(admit) : "N/A" ) : "");
		// Discharge case trace: "N/A", which setData uses when the server sends no discharge time,
		// is shown unchanged; any other non-null value is converted by
		// DateConverter.setIPSummaryDate; null shows "".
		tv_dateTimeDischarge.setText(( discharge != null ) ? discharge.equals("N/A") ? discharge :
		                                                     DateConverter.setIPSummaryDate(discharge) : "");
	}
	
	/**
	 * Runs last in setData, after every section is filled. The disclaimer and footnote come from
	 * string resources, and the back button is hidden, so OK is the only visible way forward.
	 */
	private void HeaderFooterFunc() {
		tv_instructions.setText(getText(R.string.in_patient_disclaimer));
		tv_footNote.setText(getText(R.string.ip_footNote));
		btn_ok.setOnClickListener(this);
		btn_back.setOnClickListener(this);
		btn_back.setVisibility(View.GONE);
	}
	
	/**
	 * OK opens the coordinator menu, marks ISINPATIENT true in the USER preferences and finishes
	 * this screen so it is removed from the back stack. Back, though hidden, only finishes this
	 * screen.
	 */
	@OnClick( { R.id.btn_ok, R.id.btn_back } )
	@Override
	public void onClick( View view ) {
		switch ( view.getId() ) {
			case R.id.btn_ok:
				startActivity(new Intent(this, CoordinatorMenuActivity.class));
				SharedPref.setBooleanValue(SharedPref.USER, SharedPref.ISINPATIENT, true, context);
				finish();
				
				break;
			case R.id.btn_back:
				finish();
				break;
		}
	}
	
	/**
	 * The loader is dismissed before the views are filled, so it is gone even if setData throws on
	 * the reply.
	 */
	@Override
	public void onRetrieveRecordSuccess( IpRequestSummary resultData ) {
		load.checkIfLoading();
		
		setData(resultData);
		
	}
	
	/**
	 * Every retrieval error uses the no-internet title, whatever the message; the message text
	 * itself passes through ErrorMessage.setErrorMessage, and the loader is dismissed first so the
	 * alert is not hidden behind it.
	 */
	@Override
	public void onRetrieveRecordError( String message ) {
		load.checkIfLoading();
		dialogCustom.showAlert(context,AlertDialogCustom.TITLE_NO_INTERNET,
		                       ErrorMessage.setErrorMessage(message), 1);
	}
}
