/*
 * Binds a list of appointment records to rows that show a store image, seller name, appointment
 * time and a status label, and lets one row at a time open an action panel under it. Tapping a
 * row's arrow toggles expandedPosition, then calls notifyDataSetChanged so getView redraws every
 * row, clearing the panel of each row that is not the open one. The panel's layout depends on the
 * status code, and its buttons either open another screen or send a UserApi request whose callback
 * from initcallback shows a toast and redraws the list. Changing the time chains a date dialog,
 * then a time dialog, then a range check, then the request, with dateStr, timeStr and number
 * carrying the choice to changeTimeCallback. After each toggle, checkToGoUp scrolls the list if
 * the new panel sits too near the bottom of the screen.
 */
package com.tordavia.app.yingyong.qicheapp.adapter;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.DialogInterface.OnCancelListener;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.view.ViewGroup.LayoutParams;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.ab.view.pullview.AbPullListView;
import com.squareup.picasso.Picasso;
import com.tordavia.app.yingyong.qicheapp.R;
import com.tordavia.app.yingyong.qicheapp.activity.malm.AnAppointmentActivity;
import com.tordavia.app.yingyong.qicheapp.activity.malm.AppointmentCommendActivity;
import com.tordavia.app.yingyong.qicheapp.api.UserApi;
import com.tordavia.app.yingyong.qicheapp.bean.AppointForm;
import com.tordavia.app.yingyong.qicheapp.bean.ResultModel;
import com.tordavia.app.yingyong.qicheapp.calendar.HourMinutePickerDialog;
import com.tordavia.app.yingyong.qicheapp.calendar.WheelDateDialog;
import com.tordavia.app.yingyong.qicheapp.network.HttpCallback;
import com.tordavia.app.yingyong.qicheapp.network.ReqParam;
import com.tordavia.app.yingyong.qicheapp.util.AppPrefs;
import com.tordavia.app.yingyong.qicheapp.util.PageUtil;
import com.tordavia.app.yingyong.qicheapp.util.ScreenUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MyReservationAdapter extends BaseAdapter {

	Activity mContext;
	List<AppointForm> mData;
	private LayoutInflater mInflater;
	/**
	 * Index of the row whose panel is open, or -1 when none is; every callback and
	 * resetExpandedPosition return it to -1 so no panel stays open over rows that may have
	 * changed.
	 */
	int expandedPosition = -1;
	/**
	 * Set only when a row is collapsed by its own arrow and cleared whenever a row is expanded;
	 * the arrow handlers test it when the open row is tapped.
	 */
	boolean justClosed = false;
	/**
	 * Last panel built by a click handler; checkToGoUp reads its screen position, so it must be
	 * assigned before that call.
	 */
	View option_view;//被点击出现的view
	View appointment_option_expire = null;//已过期、已取消或审核未通过预约的点击后的view
	View appointment_option_checking = null;//预约审核中的点击后的view
	View appointment_option_checked = null;//预约已经审核的点击后的view
	View appointment_option_done = null;//预约已完成或已评价view
	/**
	 * Date and time picked in changeAppointDate; changeTimeCallback joins them again to rewrite
	 * the row's shown time after the server accepts the change.
	 */
	String dateStr = "";
	String timeStr = "";
	/**
	 * Set by changeTime just before the request so changeTimeCallback knows which item in mData to
	 * update.
	 */
	int   number;//修改时间的列表项位置
	AbPullListView listView;
	/**
	 * One LayoutParams (full width, content height) shared by every panel added under a row.
	 */
	LinearLayout.LayoutParams params ;
	
	/**
	 * Built once in initcallback from the constructor, so every request from this adapter reuses
	 * the same four handlers.
	 */
	private HttpCallback deleteCallback;
	private HttpCallback cancalCallback;
	private HttpCallback doneCallback;
	private HttpCallback changeTimeCallback;
	
	public MyReservationAdapter(Activity mContext, List<AppointForm> data, AbPullListView listView) {
		super();
		this.mContext = mContext;
		this.mData = data;
		expandedPosition = -1;
		mInflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		params =new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,LayoutParams.WRAP_CONTENT); 
		this.listView = listView;
		initcallback();
	}
	
	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public Object getItem(int position) {
		return mData.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift when an item is removed from mData.
		return position;
	}

	
	
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.my_reservation_items, parent,false);
			holder = new ViewHolder();
			holder._iv = ((ImageView) convertView.findViewById(R.id._iv));
			holder._option_iv = ((ImageView) convertView.findViewById(R.id._option_iv));
			holder.shangjia_tv = ((TextView) convertView.findViewById(R.id.shangjia_tv));
			holder.shijian_tv = ((TextView) convertView.findViewById(R.id.shijian_tv));
			holder.zhuangtai_tv = ((TextView) convertView.findViewById(R.id.zhuangtai_tv));
			holder._option_ll = ((LinearLayout) convertView.findViewById(R.id._option_ll));
			convertView.setTag(holder);
		}else {
			holder = (ViewHolder) convertView.getTag();
		} 
		// The image URL is made absolute with PageUtil; the same logo is shown while loading and
		// on error.
		final AppointForm form = mData.get(position);
		Picasso.with(mContext).load(PageUtil.toAbsoluteUrl(form.imagePath)).fit().placeholder(R.drawable.welcome_logo).error(R.drawable.welcome_logo)
		.into(holder._iv);
		holder.shangjia_tv.setText(form.sellerName);
		holder.shijian_tv.setText(form.appointmentTime);
		String status = form.status;
		// A recycled view may still hold a panel from another row, so every row except the open
		// one has its panel container emptied here.
		if (expandedPosition==position) {
			holder._option_iv.setImageResource(R.drawable.org_bg_arrow_up);
		}else {
			holder._option_iv.setImageResource(R.drawable.org_bg_arrow_down);
			holder._option_ll.removeAllViews();
		}
		// Status "4", "3", "2" and any unmatched value all get the panel from
		// createAppointmentOptionExpireView; "0" gets the checking panel, "1" the checked panel
		// and "5" the done panel. The listeners are set again on every bind so they capture this
		// row's position, holder and form.
		if ("4".equals(status)) {
			holder.zhuangtai_tv.setText(R.string.yiguoqi);
			holder._option_iv.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View view) {
					// Toggle: with no row open, this row opens; with another row open, this row
					// takes its place and the old panel is cleared by the redraw; with this row
					// open and justClosed false, it closes. For example, tapping row 2 three times
					// gives expandedPosition 2, then -1 with justClosed true, then 2 again through
					// the outer else.
					if (-1 != expandedPosition) {
						if (expandedPosition == position) {
							if (!justClosed) {
								expandedPosition = -1;
								justClosed = true;
								holder._option_ll.removeAllViews();
							} else {
								justClosed = false;
								option_view = createAppointmentOptionExpireView(
										appointment_option_expire, form);
								holder._option_ll.addView(option_view, params);
							}
						} else {
							justClosed = false;
							expandedPosition = position;
							option_view = createAppointmentOptionExpireView(
									appointment_option_expire, form);
							holder._option_ll.addView(option_view, params);
						}
					} else {
						expandedPosition = position;
						justClosed = false;
						option_view = createAppointmentOptionExpireView(
								appointment_option_expire, form);
						holder._option_ll.addView(option_view, params);
					}
					// Runs before the redraw so the new panel's position can be checked straight
					// away.
					checkToGoUp();
					notifyDataSetChanged();
				}
			});
		}else if ("3".equals(status)) {
			holder.zhuangtai_tv.setText(R.string.yiquxiao);
			holder._option_iv.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View view) {
					if (-1 != expandedPosition) {
						if (expandedPosition == position) {
							if (!justClosed) {
								expandedPosition = -1;
								justClosed = true;
								holder._option_ll.removeAllViews();
							} else {
								justClosed = false;
								option_view = createAppointmentOptionExpireView(
										appointment_option_expire, form);
								holder._option_ll.addView(option_view, params);
							}
						} else {
							justClosed = false;
							expandedPosition = position;
							option_view = createAppointmentOptionExpireView(
									appointment_option_expire, form);
							holder._option_ll.addView(option_view, params);
						}
					} else {
						expandedPosition = position;
						justClosed = false;
						option_view = createAppointmentOptionExpireView(
								appointment_option_expire, form);
						holder._option_ll.addView(option_view, params);
					}
					checkToGoUp();
					notifyDataSetChanged();
				}
			});
		}else if ("0".equals(status)) {
			// The checking panel needs the position because its change-time button later updates
			// that row.
			holder.zhuangtai_tv.setText(R.string.shenhezhong);
			holder._option_iv.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View view) {
					if (-1 != expandedPosition) {
						if (expandedPosition == position) {
							if (!justClosed) {
								expandedPosition = -1;
								justClosed = true;
								holder._option_ll.removeAllViews();
							} else {
								justClosed = false;
								option_view = createAppointmentOptionCheckingView(
										appointment_option_checking, form,position);
								holder._option_ll.addView(option_view, params);
							}
						} else {
							justClosed = false;
							expandedPosition = position;
							option_view = createAppointmentOptionCheckingView(
									appointment_option_checking, form,position);
							holder._option_ll.addView(option_view, params);
						}
					} else {
						expandedPosition = position;
						justClosed = false;
						option_view = createAppointmentOptionCheckingView(
								appointment_option_checking, form,position);
						holder._option_ll.addView(option_view, params);
					}
					checkToGoUp();
					notifyDataSetChanged();
				}
			});
		}else if ("2".equals(status)) {
			holder.zhuangtai_tv.setText(R.string.shenhewtg);
			holder._option_iv.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View view) {
					if (-1 != expandedPosition) {
						if (expandedPosition == position) {
							if (!justClosed) {
								expandedPosition = -1;
								justClosed = true;
								holder._option_ll.removeAllViews();
							} else {
								justClosed = false;
								option_view = createAppointmentOptionExpireView(
										appointment_option_expire, form);
								holder._option_ll.addView(option_view, params);
							}
						} else {
							justClosed = false;
							expandedPosition = position;
							option_view = createAppointmentOptionExpireView(
									appointment_option_expire, form);
							holder._option_ll.addView(option_view, params);
						}
					} else {
						expandedPosition = position;
						justClosed = false;
						option_view = createAppointmentOptionExpireView(
								appointment_option_expire, form);
						holder._option_ll.addView(option_view, params);
					}
					checkToGoUp();
					notifyDataSetChanged();
				}
			});
		}else if ("1".equals(status)) {
			holder.zhuangtai_tv.setText(R.string.fuwuwwc);
			holder._option_iv.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View view) {
					if (-1 != expandedPosition) {
						if (expandedPosition == position) {
							if (!justClosed) {
								expandedPosition = -1;
								justClosed = true;
								holder._option_ll.removeAllViews();
							} else {
								justClosed = false;
								option_view = createAppointmentOptionCheckedView(
										appointment_option_checked, form,position);
								// Builds fresh LayoutParams that match the shared params field,
								// both full width and content height.
								holder._option_ll.addView(option_view,
										new LinearLayout.LayoutParams(LayoutParams.MATCH_PARENT,
												LayoutParams.WRAP_CONTENT));
							}
						} else {
							justClosed = false;
							expandedPosition = position;
							option_view = createAppointmentOptionCheckedView(
									appointment_option_checked, form,position);
							holder._option_ll.addView(option_view, params);
						}
					} else {
						expandedPosition = position;
						justClosed = false;
						option_view = createAppointmentOptionCheckedView(
								appointment_option_checked, form,position);
						holder._option_ll.addView(option_view, params);
					}
					checkToGoUp();
					notifyDataSetChanged();
				}
			});
		}else if ("5".equals(status)) {
			holder.zhuangtai_tv.setText(R.string.fuwuywc);
			holder._option_iv.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View view) {
					if (-1 != expandedPosition) {
						if (expandedPosition == position) {
							if (!justClosed) {
								expandedPosition = -1;
								justClosed = true;
								holder._option_ll.removeAllViews();
							} else {
								justClosed = false;
								option_view = createAppointmentOptionDoneView(
										appointment_option_done, form);
								holder._option_ll.addView(option_view,
										params);
							}
						} else {
							justClosed = false;
							expandedPosition = position;
							option_view = createAppointmentOptionDoneView(
									appointment_option_done, form);
							holder._option_ll.addView(option_view, params);
						}
					} else {
						expandedPosition = position;
						justClosed = false;
						option_view = createAppointmentOptionDoneView(
								appointment_option_done, form);
						holder._option_ll.addView(option_view, params);
					}
					checkToGoUp();
					notifyDataSetChanged();
				}
			});
		}else {
			holder.zhuangtai_tv.setText(R.string.yipingjia);
			holder._option_iv.setOnClickListener(new OnClickListener() {
				@SuppressLint("NewApi")
				@Override
				public void onClick(View view) {
					if (-1 != expandedPosition) {
						if (expandedPosition == position) {
							if (!justClosed) {
								expandedPosition = -1;
								justClosed = true;
								holder._option_ll.removeAllViews();
							} else {
								justClosed = false;
								option_view = createAppointmentOptionExpireView(
										appointment_option_expire, form);
								holder._option_ll.addView(option_view,
										params);
							}
						} else {
							justClosed = false;
							expandedPosition = position;
							option_view = createAppointmentOptionExpireView(
									appointment_option_expire, form);
							holder._option_ll.addView(option_view, params);
						}
					} else {
						expandedPosition = position;
						justClosed = false;
						option_view = createAppointmentOptionExpireView(
								appointment_option_expire, form);
						holder._option_ll.addView(option_view, params);
					}
					checkToGoUp();
					notifyDataSetChanged();
				}
			});
		}
		return convertView;
	}

	
	/**
	 * Creates the four response handlers; each one counts the request as successful only when the
	 * result is non-null, isSuccess is true and getNeed_message returns the string "true", and
	 * otherwise shows a failure toast.
	 */
	public void initcallback()
	{
		deleteCallback = new HttpCallback() {
			
			@Override
			public void onResult(Object data) 
			{
				ResultModel result = (ResultModel) data;
				// On success the open panel is closed and the list redrawn; the handler itself
				// removes nothing from mData.
				if(result != null && result.isSuccess() && "true".equals(result.getNeed_message()))
				{
					Toast.makeText(mContext, "删除成功", Toast.LENGTH_SHORT).show();
					expandedPosition =  -1;
					notifyDataSetChanged();
				}else {
					Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
		
		
		cancalCallback = new HttpCallback() {
			
			@Override
			public void onResult(Object data) {
				ResultModel model = (ResultModel) data;
				// The status was already set to "3" by the cancel button, so this redraw shows the
				// cancelled label and the expired-style panel for that row.
				if(model != null && model.isSuccess() && "true".equals(model.getNeed_message()))
				{
					Toast.makeText(mContext, "您已取消该预约", Toast.LENGTH_SHORT).show();
					expandedPosition =  -1;
					notifyDataSetChanged();
				}else {
					Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
		
		doneCallback = new HttpCallback() {
			
			@Override
			public void onResult(Object data) {
				ResultModel model = (ResultModel) data;
				// The done button set the status to "5" before the request, so the redraw shows
				// the row with the done panel and its rate button.
				if (model != null && model.isSuccess() && "true".equals(model.getNeed_message())) {
					Toast.makeText(mContext, "服务完成了,去评价一下吧", Toast.LENGTH_SHORT).show();
					expandedPosition = -1;
					notifyDataSetChanged();
				}else {
					Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
		
		changeTimeCallback = new HttpCallback() {
			
			@Override
			public void onResult(Object data) {
				ResultModel model= (ResultModel) data;
				if (model != null && model.isSuccess() && "true".equals(model.getNeed_message())) {
					Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
					// Uses the row index stored by changeTime, so a second change started before
					// this reply arrives would move the update to the newer row.
					AppointForm form = mData.get(number);
					// Rebuilds the same string sent to the server, with seconds added; a picked
					// time of 09:30 is shown as the chosen date followed by 09:30:00.
					form.setAppointmentTime(dateStr +" "+ timeStr+":00");
					expandedPosition = -1;
					notifyDataSetChanged();
					
				} else {
					Toast.makeText(mContext, "提交失败", Toast.LENGTH_SHORT).show();
				}
			}
		};
	}
	
	/**
	 * Lets the owning screen read or clear which row is open, for example before it reloads the
	 * data.
	 */
	public int getExpandedPosition() {
		return expandedPosition;
	}

	public void resetExpandedPosition() {
		this.expandedPosition = -1;
	}

	/**
	 * The appointment_option_* fields passed in here are never assigned in this class, so each
	 * call inflates and wires a new panel bound to the given form.
	 */
	final View createAppointmentOptionExpireView(View view, final AppointForm form) {
		if (view == null) {
			// Inflated without a parent; the caller adds it to the row's container with the shared
			// params.
			view = mInflater.inflate(R.layout.appointment_option_expire, null);// 实例化一个xml
			final TextView delete_tv = (TextView) view
					.findViewById(R.id.delete_tv);
			final TextView re_appoint_tv = (TextView) view
					.findViewById(R.id.re_appoint_tv);
			delete_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// The row leaves mData only when the server agrees; deleteCallback then
					// redraws the list, or shows a toast on failure.
					deleteColl(form.id, form);
				}
			});
			
			re_appoint_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					// Opens the booking screen for the same store via reAppoint.
					reAppoint(form.storeid);
				}
			});

		}
		return view;
	}
	
	/**
	 * Panel with cancel, change-time and done buttons; each button writes the new status code into
	 * the form before sending its request so the redraw shows it.
	 */
	final View createAppointmentOptionCheckedView(View view, final AppointForm form, final int position) {
		if (view == null) {
			view = mInflater.inflate(R.layout.appointment_option_checked, null);
			final TextView cancal_tv = (TextView) view.findViewById(R.id.cancal_tv);
			final TextView change_time_tv = (TextView) view.findViewById(R.id.change_time_tv);
			final TextView done_tv = (TextView) view.findViewById(R.id.done_tv);

			cancal_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					form.status = "3";
					cancalStatus(form.id);
				}
			});
			change_time_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {					
					// The status goes back to "0" before the date dialogs open, even if the user
					// later backs out without choosing a time.
					form.status = "0";
					changeAppointDate(form.id,position);
				}
			});

			done_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					form.status = "5";
					doneStatus(form.id);
				}
			});

		}
		return view;
	}
	
	/**
	 * Same as the checked panel minus the done button; change-time leaves the status as it is.
	 */
	final View createAppointmentOptionCheckingView(View view, final AppointForm form,final int position) {
		if (view == null) {
			view = mInflater.inflate(R.layout.appointment_option_checking, null);
			final TextView cancal_tv = (TextView) view.findViewById(R.id.cancal_tv);
			final TextView change_time_tv = (TextView) view.findViewById(R.id.change_time_tv);
			cancal_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {					
					form.status = "3";
					cancalStatus(form.id);
				}
			});
			change_time_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					changeAppointDate(form.id,position);
				}
			});
		}
		return view;
	}

	/**
	 * Panel with delete and rate buttons; rating sets the status to "6", which falls into the
	 * unmatched branch of getView.
	 */
	final View createAppointmentOptionDoneView(View view, final AppointForm form) {
		if (view == null) {
			view = mInflater.inflate(R.layout.appointment_option_done, null);
			final TextView delete_tv = (TextView) view.findViewById(R.id.delete_tv);
			final TextView commend_tv = (TextView) view.findViewById(R.id.commend_tv);
			delete_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					deleteColl(form.id, form);
				}
			});
			commend_tv.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					form.status = "6";
					gotoCommend(form.id,form.storeid);
				}
			});
		}
		return view;
	}

	/**
	 * Opens the rating screen with the appointment and store ids; the result arrives in the
	 * hosting activity's onActivityResult under request code 5.
	 */
	final void gotoCommend(final String id,final String storeId)
	{
		Intent i = new Intent(mContext, AppointmentCommendActivity.class);
		i.putExtra("id", id);
		i.putExtra("storeid", storeId);
		mContext.startActivityForResult(i, 5);
	}
	
	/**
	 * Dismissing a dialog is what moves the flow on: the date dialog's cancel listener reads
	 * selectedDate, and only a non-empty date opens the time dialog.
	 */
	final void changeAppointDate(final String id ,final int position) {
		final WheelDateDialog dialogDate = new WheelDateDialog(mContext, "");
		dialogDate.show();
		dialogDate.setOnCancelListener(new OnCancelListener() {
			@Override
			public void onCancel(DialogInterface dialog) {

				if (!"".equals(dialogDate.selectedDate)) {

					dateStr = dialogDate.selectedDate;
					
					final HourMinutePickerDialog dialogTime = new HourMinutePickerDialog(mContext);
					dialogTime.show();
					dialogTime.setOnCancelListener(new OnCancelListener() {

						@Override
						public void onCancel(DialogInterface dialog) {
							// An empty time result ends the flow with nothing sent.
							if (!"".equals(dialogTime.result.toString())) {
								timeStr = dialogTime.result.toString();

								String time_ = dateStr + " " + timeStr;
								System.out.println(time_);
								// The date and time strings must join into the pattern yyyy-MM-dd
								// HH:mm for the parse to succeed.
								SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm");
								Date date = null;
								try {
									date = sdf.parse(time_);
								} catch (ParseException e) {
									e.printStackTrace();
								}

								// Accepts only times from now up to 30 days ahead: 2592000000 ms
								// is 30 × 86,400,000 ms. A time 31 days out gets the one-month
								// toast, and a time one minute ago gets the past-time toast.
								if (date.getTime() < new Date().getTime()) {
									Toast.makeText(mContext, "抱歉,不能设置以前的时间", Toast.LENGTH_SHORT).show();
								} else if ((date.getTime() - new Date().getTime()) > 2592000000L) {// 超过30天
									System.out.println(date.getTime() - new Date().getTime());
									Toast.makeText(mContext, "抱歉,您只能预约一个月内的服务 ", Toast.LENGTH_SHORT).show();
								} else {
									// Sends the time without seconds; changeTime appends them.
									changeTime(id, dateStr+" " +timeStr ,position);
								}
							}
						}
					});

				}
			}
		});
	}
	
	/**
	 * Passes the list, the row and deleteCallback to CollDeleteCallback, so removing the item and
	 * the success toast are handled through that wrapper rather than directly here.
	 */
	final void deleteColl(String id, AppointForm form) {
		UserApi api = new UserApi();
		ReqParam params = new ReqParam();
		params.addParam("appointmentid", id);
		api.cancelMyReservation(mContext, params, new CollDeleteCallback(mData, form, deleteCallback));
	}

	/**
	 * Sends the appointment id under the key "id"; the delete request instead uses
	 * "appointmentid".
	 */
	final void cancalStatus(String id) {
		UserApi api = new UserApi();
		ReqParam params = new ReqParam();
		params.addParam("id", id);
		api.cancelReservation(mContext, params, cancalCallback);
	}

	final void doneStatus(String id) {
		UserApi api = new UserApi();
		ReqParam params = new ReqParam();
		params.addParam("id", id);
		api.completeReservation(mContext, params, doneCallback);
	}
	
	/**
	 * Records the row index before the request so changeTimeCallback can find the item to update.
	 */
	final void changeTime(String id,String time,int position) {
		number = position;
		UserApi api = new UserApi();
		ReqParam params = new ReqParam();
		params.addParam("id", id);
		// Seconds are fixed at :00 because the pickers choose only hours and minutes.
		params.addParam("dateTime", time+":00");
		api.updateReservation(mContext, params, changeTimeCallback);
	}
	
	/**
	 * The store id travels through AppPrefs rather than an intent extra; the booking screen is
	 * started with request code 4.
	 */
	final void reAppoint(String zhuanshangId) {
		Intent intent = new Intent(mContext, AnAppointmentActivity.class);
		AppPrefs.saveYuYueStoreId(mContext, zhuanshangId);
		mContext.startActivityForResult(intent, 4);
	}

	/**
	 * Caches the row's child views so rebinding a recycled view skips the lookups.
	 */
	static class ViewHolder {
		ImageView _iv, _option_iv;
		TextView shangjia_tv, shijian_tv, zhuangtai_tv;
		LinearLayout _option_ll;
	}

	/**
	 * Scrolls only when the panel's top edge lies in the bottom 120 px of the screen; on a 1920 px
	 * screen a panel at Y 1850 triggers the scroll, one at 1700 does not, and a Y of 0 is ignored.
	 */
	final void checkToGoUp() {
		if (option_view != null) {
			int location[] = new int[2];
			option_view.getLocationOnScreen(location);
			int X = location[0];// 获得x轴坐标
			int Y = location[1];// 获得y轴坐标

			if (Y != 0 && Y > ScreenUtils.getScreenHeight(mContext) - 120) {
				listScrollUp();
			}

		}
	}
	
	/**
	 * A Handler built without a Looper argument posts to the Looper of the thread that creates the
	 * adapter; any message it receives cancels both pending scroll runnables.
	 */
	Handler handler = new Handler() {
		public void handleMessage(Message msg) {
			handler.removeCallbacks(run_scroll_down);
			handler.removeCallbacks(run_scroll_up);
		};
	};

	/**
	 * Posts the one-shot upward scroll with no delay, so it runs after the current click handling
	 * and redraw have been queued.
	 */
	public void listScrollUp() {
		handler.postDelayed(run_scroll_up, 0);

	}

	/**
	 * Cancels any running loop first so only one repeating scroll is active at a time.
	 */
	public void listScrollDown() {
		listScrollOff();
		handler.postDelayed(run_scroll_down, 0);

	}

	public void listScrollOff() {
		handler.removeCallbacks(run_scroll_down);
		handler.removeCallbacks(run_scroll_up);
	}

	/**
	 * Scrolls the list 1 px toward the top over 10 ms and reposts itself every 10 ms, so it keeps
	 * going until listScrollOff removes it.
	 */
	Runnable run_scroll_down = new Runnable() {
		public void run() {
			listView.smoothScrollBy(-1, 10);
			handler.postDelayed(run_scroll_down, 10);
		}
	};

	/**
	 * Moves the list content up by 200 px over 600 ms, enough to bring a panel near the screen
	 * bottom into view.
	 */
	Runnable run_scroll_up = new Runnable() {
		public void run() {
			listView.smoothScrollBy(200, 600);
		}
	};

	/**
	 * Removes a pending upward scroll when run; it cancels only run_scroll_up, not the repeating
	 * downward loop.
	 */
	Runnable run_scroll_stop = new Runnable() {
		public void run() {
			handler.removeCallbacks(run_scroll_up);
		}
	};

}
